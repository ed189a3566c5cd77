package adapter

import android.app.Activity
import android.widget.FrameLayout
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView

// The MAX banner variants: BannerAdapter with another view size.

/** Adaptive banner: MAX sizes it to the full width. */
class AdaptiveBannerAd(adUnitId: String) : BannerAdapter(adUnitId), BannerAdaptive {
    override fun createAdView(activity: Activity): MaxAdView {
        val view = super.createAdView(activity)
        view.setExtraParameter("adaptive_banner", "true")
        return view
    }

    override fun type(): AdType = AdType.BANNER_ADAPTIVE
}

/** MAX has no collapsible banner: an adaptive banner stands for both positions. */
class CollapsibleBannerAd(adUnitId: String) : BannerAdapter(adUnitId), BannerCollapsible {
    override fun createAdView(activity: Activity): MaxAdView {
        val view = super.createAdView(activity)
        view.setExtraParameter("adaptive_banner", "true")
        return view
    }

    override fun type(): AdType = AdType.BANNER_COLLAPSIBLE_BOTTOM
}

/** Medium rectangle (MREC, 300x250 dp). */
class RectangleBannerAd(adUnitId: String) : BannerAdapter(adUnitId), BannerAdaptiveRectangle {
    override fun createAdView(activity: Activity): MaxAdView {
        val view = MaxAdView(adUnitId, MaxAdFormat.MREC, activity)
        val density = activity.resources.displayMetrics.density
        view.layoutParams = FrameLayout.LayoutParams((300 * density).toInt(), (250 * density).toInt())
        return view
    }

    override fun type(): AdType = AdType.BANNER_ADAPTIVE_RECTANGLE
}
