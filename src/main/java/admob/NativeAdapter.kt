/*
 * Loads AdMob native ads and builds the view that shows them. loadAd stores the loaded NativeAd in
 * a session and reports it through onAdImpression, and NativeLoadCallback handles failures.
 * createView is called later with that session. It inflates a layout, fills each asset view from
 * the ad, registers those views with the ad, and hooks the impression report to the view's attach
 * state.
 */
package admob

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import com.android.haki.R
import com.android.haki.ads.base.AdNetworkSource
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.NativeBody
import com.android.haki.ads.base.NativeButton
import com.android.haki.ads.base.NativeIcon
import com.android.haki.ads.base.NativeMedia
import com.android.haki.ads.base.NativeTitle
import com.android.haki.view.AttachListener
import com.bumptech.glide.Glide
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdapter(unitId: String) : NativeBaseAdapter(unitId), AdNetworkSource {

    override fun type() = AdType.NATIVE

    override fun loadAd(request: AdRequest2, callback: AdVisitor) {
        val session = AdSession(this, callback)
        session.request = request
        AdLoader.Builder(AnalyticsLogger.application(), unitId)
            .withNativeAdOptions(request.nativeAdOptions)
            .forNativeAd { nativeAd ->
                session.loaded = true
                session.adObject = nativeAd
                callback.onAdImpression(session)
            }
            .withAdListener(NativeLoadCallback(session, callback))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun createView(activity: Activity, session: AdSession): View? {
        val request = session.request
        // This cast throws if the session holds no NativeAd, so createView needs a finished
        // successful load.
        val nativeAd = session.adObject as NativeAd
        // A layout from the request's ad view wins; otherwise the library default is used. The
        // layout's root must be a NativeAdView, or the cast below throws.
        @LayoutRes val layout: Int = request?.adView?.nativeLayout
            ?: R.layout.core_ads_native_ad_layout
        var adView: NativeAdView =
            LayoutInflater.from(activity).inflate(layout, null) as NativeAdView
        //headline
        adView.findViewById<NativeTitle>(R.id.ad_headline)?.apply {
            // When the layout has no headline view, the chain yields null and headlineView is set
            // to null. Body, icon and media follow the same pattern.
            text = nativeAd.headline
        }.let { adView.headlineView = it }
        //body
        adView.findViewById<NativeBody>(R.id.ad_body)?.apply {
            // INVISIBLE rather than GONE keeps the body's space in the layout when the ad has no
            // body text.
            visibility = if (nativeAd.body.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            text = nativeAd.body
        }.let { adView.bodyView = it }
        //call to action
        val callToAction = adView.findViewById<NativeButton>(R.id.ad_call_to_action)
            ?: throw Exception("R.id.ad_call_to_action not found")
        // Unlike the other assets, the call-to-action view is required. Missing text only hides it
        // and keeps its space.
        if (nativeAd.callToAction == null) {
            callToAction.visibility = View.INVISIBLE
        } else {
            callToAction.visibility = View.VISIBLE
            callToAction.text = nativeAd.callToAction
        }
        adView.callToActionView = callToAction
        // icon
        adView.findViewById<NativeIcon>(R.id.ad_app_icon)?.apply {
            if (nativeAd.icon == null) {
                with(activity.applicationContext) {
                    // Without an ad icon, a sponsor drawable is loaded through Glide, tied to the
                    // application context rather than the activity.
                    Glide.with(this).load(R.drawable.core_ads_nv_sponsor).into(this@apply)
                }
            } else {
                setImageDrawable(nativeAd.icon?.drawable)
            }
        }.let { adView.iconView = it }
        //media
        adView.findViewById<NativeMedia>(R.id.ad_media)?.also { mediaView ->
            nativeAd.mediaContent?.also { mediaView.mediaContent = it }
        }.let { adView.mediaView = it }
        // setNativeAd runs after every asset view is assigned, so the ad registers the final set
        // of views.
        adView.setNativeAd(nativeAd)

        adView.addOnAttachStateChangeListener(AttachListener(0) {
            // The impression is reported from the lambda given to the attach listener on the ad
            // view, not at creation.
            listenerOnAdImpression(nativeAd)
        })
        return adView
    }
}
