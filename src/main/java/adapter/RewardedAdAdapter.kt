/*
 * Loads and shows AppLovin MAX rewarded ads. loadAd stores the MaxRewardedAd for this ad unit in a
 * new AdSession and sets an AdLoadListener, which reports load success or failure to the visitor.
 * showAd later reads that object back from the same session.
 */
package adapter

import android.app.Activity
import com.android.haki.ads.base.AdRequestSource
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.applovin.mediation.ads.MaxRewardedAd
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import revenue.RevenueListener

class RewardedAdAdapter(adUnitId: String) : BaseAdapter(adUnitId), AdRequestSource {
    override fun type(): AdType {
        return AdType.REWARDED
    }

    override fun loadAd(request: AdRequest2, callback: AdVisitor) {
        val forId = MaxRewardedAd.getInstance(
            adUnitId,
            AnalyticsLogger.application()
        )
        val session = AdSession(this, callback)
        session.request = request
        session.adObject = forId
        forId.setListener(
            AdLoadListener(
                session,
                callback
            )
        )
        forId.loadAd()
    }

    override fun showAd(activity: Activity, adSession: AdSession) {
        // If the session holds no MaxRewardedAd, showAd returns without showing anything.
        val obj = adSession.adObject as? MaxRewardedAd
        if (obj == null) {
            return
        }
        // The revenue listener is set here, at show time, and is bound to the session being shown.
        obj.setRevenueListener(RevenueListener(adSession))
        obj.showAd(activity)
    }
}
