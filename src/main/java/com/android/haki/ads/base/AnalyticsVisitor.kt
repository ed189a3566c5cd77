package com.android.haki.ads.base

import android.os.Bundle
import events.AdEvent
import tracking.firebaseAnalytics

class AnalyticsVisitor : AdLifecycleListener {
    override fun onAdLoaded(session: AdSession) {
        AdEvent.tracker.onLoaded(session)
    }

    override fun onAdFailed(session: AdSession) {
        AdEvent.tracker.onFailed(session)
    }

    /**
     * Only ApplovinRevenue sends a Firebase ad_impression event here; other revenue types get only
     * the tracker's shown event.
     */
    override fun onAdShown(session: AdSession) {
        AdEvent.tracker.onShown(session)

        when (val revenue = session.revenue) {
            is ApplovinRevenue -> {
                firebaseAnalytics().a(
                    Bundle().apply {
                        putString("ad_platform", "appLovin")
                        putString("ad_unit_name", revenue.maxAd.adUnitId)
                        putString("ad_format", revenue.maxAd.format.label)
                        putString("ad_source", revenue.maxAd.networkName)
                        putDouble(
                            "value",
                            revenue.maxAd.revenue
                        )
                        // Currency is fixed to USD whatever the ad reports.
                        putString("currency", "USD")
                    },
                    "ad_impression"
                )
            }
        }
    }

    /**
     * Impressions are not tracked here; shown events carry the revenue.
     */
    override fun onAdImpression(session: AdSession) {
    }

    override fun onAdClicked(session: AdSession) {
        AdEvent.tracker.onClicked(session)
    }

    override fun onAdClosed(session: AdSession) {
        AdEvent.tracker.onClosed(session)
    }

    override fun onAdReset(session: AdSession) {
        AdEvent.tracker.onReset(session)
    }
}
