/*
 * Requests AdMob banners that can collapse, by adding a collapse position taken from the ad type
 * to the request's AdMob network extras. Before loading, it sizes the host view to the banner. The
 * size itself comes from the parent adapter; this class only copies it onto the view.
 */
package admob

import android.content.Context
import android.os.Bundle
import com.android.haki.ads.base.AdCallbackSourceC
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdType
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CollapsibleBannerAdapter(
    unitId: String,
    val adType: AdType
) : BannerAdapter(unitId), AdCallbackSourceC {

    override fun buildAdRequest(request: AdRequest2): AdRequest {
        val adRequest = AdRequest.Builder()
        val data = Bundle()
        // The position string comes from adType, not from the incoming request, so one adapter
        // instance always asks for the same collapse position.
        data.putString("collapsible", adType.collapsiblePosition)
        adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, data)
        return adRequest.build()
    }

    override fun resolveAdSize(context: Context, request: AdRequest2): AdSize {
        val size = super.resolveAdSize(context, request)
        val adView = request.adView ?: return size
        try {
            val width = size.getWidthInPixels(context)
            val height = size.getHeightInPixels(context)
            // A size with a non-positive pixel width or height is not copied onto the view.
            // Reassigning layoutParams makes the view lay out again. Any exception is logged to
            // Crashlytics, and the size is still returned.
            if (width > 0 && height > 0) {
                adView.layoutParams?.apply {
                    this.width = width
                    this.height = height
                    adView.layoutParams = this
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return size
    }

    override fun type() = adType
}
