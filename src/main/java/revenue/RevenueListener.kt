package revenue

import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdmobRevenue
import com.android.haki.ads.base.ApplovinRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Stores the paid value an ad network reports on the session it belongs to, for AnalyticsVisitor.
 */
class RevenueListener(private val session: AdSession) : OnPaidEventListener, MaxAdRevenueListener {
    override fun onPaidEvent(adValue: AdValue) {
        session.revenue = AdmobRevenue(adValue)
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        session.revenue = ApplovinRevenue(ad)
    }
}
