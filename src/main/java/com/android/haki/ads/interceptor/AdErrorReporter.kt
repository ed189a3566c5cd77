package com.android.haki.ads.interceptor

import analytics.AnalyticsTracker
import app.functions.SwitchLambda
import com.android.haki.ads.base.AdSession

class AdErrorReporter(
    private val onCompleted: (AdSession) -> Unit,
    private val tracker: AdTrackingInterceptor,
) : (AdSession) -> Unit {
    /**
     * The caller's onCompleted runs first, then the delay and the error reporting follow.
     */
    override fun invoke(result: AdSession) {
        onCompleted.invoke(result)

        // Applies to fullscreen and empty ads only.
        if (tracker.ad.type().isFullscreen || tracker.isEmptyAd()) {
            tracker.callbackHolder.delay(5000L)
        }

        // Reporting happens only when the adapter returned an error.
        result.adapterError?.let {
            tracker.sendEvent("hk_ad_error", SwitchLambda(2))
            AnalyticsTracker.logError(result.adapterError!!)
        }
    }
}
