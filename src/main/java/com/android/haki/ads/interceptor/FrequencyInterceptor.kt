/*
 * Throttles ads by placement frequency. Fullscreen loads check the time of the last interstitial
 * dismissal, which every instance shares through a volatile companion field. Inline loads schedule
 * a repeating refresh on the ad view. A negative placement frequency falls back to the global
 * fullscreen or inline setting, and other ad types pass straight through.
 */
package com.android.haki.ads.interceptor

import android.content.Context
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.ErrorCode
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.plugin.logDebugMessage
import com.android.haki.plugin.logInfoMessage
import com.android.haki.utils.createViewScope
import com.android.haki.utils.launchCoroutine
import app.talralix.config.HakiConfig
import app.ads.placement.Placement
import kotlin.jvm.internal.Ref
import timber.log.Timber
import visitors.addVisitor

class FrequencyInterceptor(placement: Placement, ad: AdGuardInterceptor) : AbstractAdInterceptor(placement, ad) {
    override val log: Timber.Tree by LogTagDelegate("AdFrequencyInterceptor")

    companion object {
        // Epoch millis of the last interstitial dismissal; starting at 0 means the first
        // interstitial is never blocked by this check.
        @Volatile
        var lastShownTime: Long = 0L
    }

    override fun load(
        activity: Context?,
        request: AdRequest2,
        listener: AdLifecycleListener,
        onCompleted: (AdSession) -> Unit) {
        if (ad.type().isFullscreen) {
            var frequency = config.frequency.value
            if (frequency < 0) {
                frequency = HakiConfig.haki_fullscreen_frequency
            }

            val timeSinceLastShown = System.currentTimeMillis() - lastShownTime
            logDebugMessage("tính thời gian đã trôi qua từ lần hiển thị cuối cùng: $timeSinceLastShown", log)
            // Only interstitials are blocked here. For example, with a frequency of 30000 and
            // 12000 ms since the last dismissal, the load ends with SHOW_IGNORED_BY_STRATEGY and
            // the chain below is skipped.
            if (ad.type() == AdType.INTERSTITIAL && timeSinceLastShown < frequency) {
                logInfoMessage("Không hiện interstitial vì chưa đủ thời gian frequency cho phép", log)
                onCompleted(AdSession(ad).apply {
                    error = ErrorCode.SHOW_IGNORED_BY_STRATEGY
                    this.request = request
                })
                return
            }

            super.load(
                activity, request,
                listener.addVisitor {
                    // The timer starts on dismissal, not on show, so the wait counts from when the
                    // interstitial is closed.
                    onDismissedCallback = {
                        if (ad.type() == AdType.INTERSTITIAL) {
                            lastShownTime = System.currentTimeMillis()
                        }
                    }
                },
                onCompleted
            )
        } else if (ad.type().isInline) {
            // Refresh is set up only after the load completes, and the caller's callback runs
            // before it.
            super.load(activity, request, listener) {
                onCompleted(it)
                var frequency = config.frequency.value
                if (frequency < 0) {
                    frequency = HakiConfig.haki_inline_frequency
                }

                // only schedule a refresh when a positive frequency is configured
                request.adView?.takeIf { frequency > 0 }?.let { adView ->
                    adView.post {
                        adView.frequencyJob?.let { job ->
                            if (job.isActive) {
                                job.cancel()
                            }
                        }
                        adView.frequencyJob =
                            adView.createViewScope().launchCoroutine {
                                refreshInline(
                                    this@FrequencyInterceptor,
                                    Ref.LongRef().apply { element = frequency },
                                    activity,
                                    request,
                                    listener,
                                )
                            }
                    }
                }
            }
        } else {
            super.load(activity, request, listener, onCompleted)
        }
    }
}
