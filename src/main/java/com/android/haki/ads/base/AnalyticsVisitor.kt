/*
 * Forwards each ad lifecycle event to ActivityEvent.dispatcher, and a load is reported as a banner
 * load whatever the format. On show it also logs an ad_impression event with AppLovin revenue
 * details, while other revenue types add nothing there. Impressions are ignored and resets are
 * only logged.
 */
package com.android.haki.ads.base

import android.os.Bundle
import app.ads.listeners.ActivityEvent
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class AnalyticsVisitor : AdLifecycleListener {
    override fun onAdLoaded(session: AdSession) {
        ActivityEvent.dispatcher.onBannerLoaded(session)
    }

    override fun onAdFailed(session: AdSession) {
        ActivityEvent.dispatcher.onAdFailedToLoad(null, session)
    }

    override fun onAdShown(session: AdSession) {
        ActivityEvent.dispatcher.onAdShown(null, session)

        // Only ApplovinRevenue is matched, so AdmobRevenue or null revenue logs no ad_impression
        // here.
        when (val revenue = session.revenue) {
            is ApplovinRevenue -> {
                AnalyticsLogger.logEvent(
                    adType = null, bundle = Bundle().apply {
                        putString("ad_platform", "appLovin")
                        putString("ad_unit_name", revenue.maxAd.adUnitId)
                        putString("ad_format", revenue.maxAd.format.label)
                        putString("ad_source", revenue.maxAd.networkName)
                        putDouble(
                            "value",
                            revenue.maxAd.revenue
                        )
                        // Fixed to USD, matching ApplovinRevenue.currency.
                        putString("currency", "USD")
                    },
                    name = "ad_impression"
                )
            }
        }
    }

    /**
     * Empty, so impression events produce no analytics from this visitor.
     */
    override fun onAdImpression(session: AdSession) {
    }

    override fun onAdClicked(session: AdSession) {
        ActivityEvent.dispatcher.onAdClicked(null, session)
    }

    override fun onAdClosed(session: AdSession) {
        ActivityEvent.dispatcher.onAdClosed(null, session)
    }

    override fun onAdReset(session: AdSession) {
        ActivityEvent.logger.v("onAdReset: $session")
    }
}
