/*
 * Turns the lifecycle callbacks of one tracked load into analytics events, each sent through the
 * tracker's sendAdEvent. onAdImpression stores the session on the tracker, so later events carry
 * its error and revenue. onAdClosed starts a monotonic time mark. A later onAdLoaded on the same
 * listener uses that mark to report the elapsed milliseconds as "duration".
 */
package com.android.haki.ads.interceptor

import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdSession
import kotlin.time.TimeSource
import android.os.Bundle
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class AdTrackingListener(val tracker: AdTrackingInterceptor) : AdLifecycleListener {

    var showMark: TimeSource.Monotonic.ValueTimeMark? = null

    override fun onAdLoaded(session: AdSession) {
        tracker.sendAdEvent("hk_ad_dismiss")
        // The mark is null until the first close, so no duration event is sent before then.
        showMark?.let { mark ->
            val elapsed = mark.elapsedNow()
            tracker.sendAdEvent("hk_ad_duration") {
                it.bundle.putLong("duration", elapsed.inWholeMilliseconds)
            }
        }
    }

    override fun onAdFailed(session: AdSession) {
        tracker.sendAdEvent("hk_ad_show")
    }

    override fun onAdShown(session: AdSession) {
        if (!tracker.isEmptyAd) {
            tracker.sendAdEvent("${tracker.ad.type()}_impression")
        }
        // Runs the task that load placed in callbackHolder, with zero delay.
        tracker.callbackHolder.runAfter(0L)
        // Sends one event per listed number, so every show produces eight events from
        // "ad_impression_0" to "ad_impression_90".
        listOf(0, 1, 3, 7, 14, 30, 60, 90).forEach {
            tracker.sendAdEvent("ad_impression_$it")
        }
    }

    override fun onAdClicked(session: AdSession) {
        tracker.sendAdEvent("hk_ad_click")
        AnalyticsLogger.logEvent(tracker.config.placementId + "_ADC", null, Bundle())
    }

    override fun onAdClosed(session: AdSession) {
        showMark = TimeSource.Monotonic.markNow()
        tracker.sendAdEvent("hk_ad_show")
        if (tracker.ad.type().isFullscreen) {
            AnalyticsLogger.logEvent(tracker.config.placementId + "_AD", null, Bundle())
        }
    }

    override fun onAdImpression(session: AdSession) {
        tracker.session = session
    }

    override fun onAdReset(session: AdSession) {
        tracker.sendAdEvent("hk_ad_rewarded")
    }

}
