/*
 * Loads and shows AdMob rewarded ads with the same session flow as interstitials. loadAd creates
 * the session, RewardedLoadCallback stores the ad in it, and showAd reads it back.
 */
package admob

import android.app.Activity
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdRequestSource
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import revenue.RevenueListener

class RewardedAdapter(unitId: String) : BaseAdFetcher(unitId), AdRequestSource {

    override fun type() = AdType.REWARDED

    override fun loadAd(request: AdRequest2, callback: AdVisitor) {
        val session = AdSession(this, callback)
        session.request = request
        with(AnalyticsLogger.application()) {
            RewardedAd.load(
                this,
                unitId,
                AdRequest.Builder().build(),
                RewardedLoadCallback(
                    session,
                    callback
                )
            )
        }
    }

    override fun showAd(activity: Activity, session: AdSession) {
        with(session.adObject) {
            // Any other adObject, including null, makes showAd do nothing.
            if (this is RewardedAd) {
                fullScreenContentCallback = FullScreenCallback(session)
                onPaidEventListener = RevenueListener(session)
                // The lambda runs when the user earns the reward. The reward item is stored on the
                // session before the listener is notified, so the listener can read it.
                show(activity) {
                    session.rewardItem = it
                    session.listener?.onAdReset(session)
                }
            }
        }
    }
}
