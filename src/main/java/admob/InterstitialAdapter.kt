/*
 * Loads and shows AdMob interstitials. loadAd creates a session bound to this adapter and the
 * visitor, and InterstitialLoadCallback later fills it with the loaded ad. showAd must run after
 * that, since it reads the ad from the same session.
 */
package admob

import android.app.Activity
import com.android.haki.ads.base.AdLoader2
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import revenue.RevenueListener

class InterstitialAdapter(unitId: String) : BaseAdFetcher(unitId), AdLoader2 {

    override fun type() = AdType.INTERSTITIAL

    override fun loadAd(request: AdRequest2, callback: AdVisitor) {
        val session = AdSession(this, callback)
        session.request = request
        with(AnalyticsLogger.application()) {
            // Loads with the application context and a plain AdRequest, so nothing from the
            // incoming request reaches the SDK.
            InterstitialAd.load(
                this,
                unitId,
                AdRequest.Builder().build(),
                InterstitialLoadCallback(
                    session,
                    callback
                )
            )
        }
    }

    override fun showAd(activity: Activity, session: AdSession) {
        val interstitialAd = session.adObject
        // If the session holds no InterstitialAd, for example before loading ends, showAd does
        // nothing. Callbacks are attached before show so that the show's events reach them.
        if (interstitialAd is InterstitialAd) {
            interstitialAd.fullScreenContentCallback = FullScreenCallback(session)
            interstitialAd.onPaidEventListener = RevenueListener(session)
            interstitialAd.show(activity)
        }
    }
}
