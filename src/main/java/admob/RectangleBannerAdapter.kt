/*
 * Reuses BannerAdapter's loading with a fixed rectangle size and its own ad type.
 */
package admob

import android.content.Context
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.google.android.gms.ads.AdSize

/**
 * Medium rectangle (300x250) banner.
 */
class RectangleBannerAdapter(unitId: String) : BannerAdapter(unitId), BannerAdaptiveRectangle {
    override fun type() = AdType.BANNER_ADAPTIVE_RECTANGLE

    /**
     * This size ignores the container width, unlike the adaptive variant.
     */
    override fun resolveAdSize(context: Context, request: AdRequest2): AdSize = AdSize.MEDIUM_RECTANGLE
}
