/*
 * Picks an anchored adaptive AdMob banner size from the placement's width and reuses
 * BannerAdapter's loading.
 */
package admob

import android.content.Context
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.BannerAdaptive
import com.google.android.gms.ads.AdSize

/**
 * Anchored adaptive banner as wide as the placement's container (else the screen).
 */
class AdaptiveBannerAdapter(unitId: String) : BannerAdapter(unitId), BannerAdaptive {
    override fun type() = AdType.BANNER_ADAPTIVE

    override fun resolveAdSize(context: Context, request: AdRequest2): AdSize {
        val metrics = context.resources.displayMetrics
        // A view that has not been measured yet has width 0, so the screen width is used instead.
        val widthPx = request.adView?.width?.takeIf { it > 0 } ?: metrics.widthPixels
        // Pixels become dp: 1080 px at density 2.75 gives 392.7, truncated to 392.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, (widthPx / metrics.density).toInt())
    }
}
