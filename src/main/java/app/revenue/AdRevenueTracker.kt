/*
 * Turns the revenue held in an ad session into an AppMetrica ad revenue report tagged with its
 * network, plus the ad unit for AppLovin ads. The placement name is the placement's id, or null
 * when no placement is given.
 */
package app.revenue

import android.content.Context
import app.ads.listeners.AdLifecycleCallbacks
import app.ads.placement.Placement
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdmobRevenue
import com.android.haki.ads.base.ApplovinRevenue
import com.android.haki.sdk.appmetrica.AppmetricaInitializer
import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.AppMetrica
import java.util.Currency

/**
 * Registered by AppmetricaInitializer: reports the revenue of each shown ad to AppMetrica. An ad
 * whose session holds no revenue reports nothing.
 */
class AdRevenueTracker(
    private val initializer: AppmetricaInitializer,
    private val context: Context
) : AdLifecycleCallbacks {

    override fun onAdShown(placement: Placement?, session: AdSession) {
        // AdMob amounts go in as micros in the ad's own currency; AppLovin amounts are taken as US
        // dollars. An unknown currency code makes Currency.getInstance throw
        // IllegalArgumentException.
        val builder = when (val revenue = session.revenue) {
            is AdmobRevenue -> AdRevenue.newBuilder(
                revenue.adValue.valueMicros,
                Currency.getInstance(revenue.adValue.currencyCode)
            ).withAdNetwork("admob")
            is ApplovinRevenue -> AdRevenue.newBuilder(revenue.maxAd.revenue, Currency.getInstance("USD"))
                .withAdNetwork(revenue.maxAd.networkName)
                .withAdUnitId(revenue.maxAd.adUnitId)
            else -> return
        }
        AppMetrica.reportAdRevenue(builder.withAdPlacementName(placement?.placementId).build())
    }
}
