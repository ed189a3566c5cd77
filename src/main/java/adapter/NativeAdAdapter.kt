/*
 * Loads AppLovin MAX native ads and turns a loaded ad into a view. loadAd builds an AdSession tied
 * to this adapter and the visitor, puts a revenue listener and a NativeAdListener on a new
 * MaxNativeAdLoader, and then starts the load. createView later reads the loader and the MaxAd
 * back out of that session, so it only works on a session whose extrasMap and adObject were filled
 * after a load.
 */
package adapter

import android.app.Activity
import android.view.View
import com.android.haki.ads.base.AdNetworkSource
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.ClickAdListener
import com.android.haki.view.AttachListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import revenue.RevenueListener

class NativeAdAdapter(adUnitId: String) : BaseBannerAdapter(adUnitId), AdNetworkSource {

    override fun type() = AdType.NATIVE

    /**
     * A new loader is made on every call, so each session has its own loader.
     */
    override fun loadAd(request: AdRequest2, callback: AdVisitor) {
        val adSession = AdSession(this, callback)
        val adLoader = MaxNativeAdLoader(this.adUnitId, AnalyticsLogger.application())
        adSession.request = request
        adLoader.setRevenueListener(RevenueListener(adSession))
        adLoader.setNativeAdListener(NativeAdListener(adSession, adLoader, callback))
        adLoader.loadAd()
    }

    override fun createView(activity: Activity, adSession: AdSession): View {
        // Both casts are unchecked, so a missing "nativeAdLoader" entry or a null adObject makes
        // createView throw.
        val adLoader = adSession.extrasMap["nativeAdLoader"] as MaxNativeAdLoader
        val maxAd = adSession.adObject as MaxAd
        val request = adSession.request
        val nativeLayout = request?.adView?.nativeLayout
        // Falls back to the horizontal layout when the request, its adView or its nativeLayout is
        // null.
        val adResource =
            if (nativeLayout == null) R.layout.max_hori_native_ad_layout else nativeLayout

        val binder = MaxNativeAdViewBinder.Builder(adResource)
            .setTitleTextViewId(R.id.title_text)
            .setBodyTextViewId(R.id.body_text)
            .setIconImageViewId(R.id.icon_image)
            .setMediaContentViewGroupId(R.id.media_content)
            .setOptionsContentViewGroupId(R.id.options)
            .setCallToActionButtonId(R.id.cta)
            .build()

        val nativeAdView = MaxNativeAdView(binder, activity)
        nativeAdView.renderCustomNativeAdView(maxAd.getNativeAd())
        adLoader.render(nativeAdView, maxAd)
        nativeAdView.setOnClickListener(ClickAdListener(adSession, 1))
        // The attach-state listener destroys this MaxAd through the same loader that rendered it.
        nativeAdView.addOnAttachStateChangeListener(AttachListener(1) { adLoader.destroy(maxAd) })

        return nativeAdView
    }
}
