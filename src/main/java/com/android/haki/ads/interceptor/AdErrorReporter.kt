/*
 * Wraps a completion callback: it forwards the session first, then for fullscreen or empty ads
 * runs the tracker's callback holder after 5000 ms, and reports any adapter error as an event and
 * a logged exception.
 */
package com.android.haki.ads.interceptor

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.android.haki.ads.base.AdSession

class AdErrorReporter(
    private val onCompleted: (AdSession) -> Unit,
    private val tracker: AdTrackingInterceptor,
) : (AdSession) -> Unit {
    override fun invoke(result: AdSession) {
        onCompleted.invoke(result)

        if (tracker.ad.type().isFullscreen || tracker.isEmptyAd) {
            tracker.callbackHolder.runAfter(5000L)
        }

        result.adapterError?.let {
            tracker.sendAdEvent("hk_ad_error")
            AnalyticsLogger.logException(result.adapterError!!)
        }
    }
}
