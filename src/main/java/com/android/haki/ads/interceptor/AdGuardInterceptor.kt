/*
 * Watches ad impressions for test ads. When the remote guard flag is on, each impression of a
 * non-empty ad schedules runAdGuardShow half a second later on the main thread. detectTestAd walks
 * a view tree for text views whose lowercased text contains a test-ad label in one of several
 * languages. On a match it logs device build details as an analytics event and raises a persisted
 * counter. Once that counter passes 5, the next impression turns the guard flag off, and detection
 * stops.
 */
package com.android.haki.ads.interceptor

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.remote.LongRemoteValue
import com.android.haki.utils.isEmulator
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.talralix.config.HakiConfig
import app.talralix.config.HakiEnvironment
import events.EventBuilder
import app.ads.placement.Placement
import timber.log.Timber
import visitors.addVisitor

class AdGuardInterceptor(placement: Placement, ad: AdTrackingInterceptor) : AbstractAdInterceptor(placement, ad) {
    override val log: Timber.Tree by LogTagDelegate("AdGuardInterceptor")

    companion object TestAdStats {
        // Test ads found so far, stored through LongRemoteValue. Once it exceeds 5, the guard
        // switches itself off.
        var testAdDetectedCount: Long by LongRemoteValue("testAdDetectedCount", 0L)
    }

    override fun load(activity: Context?, request: AdRequest2, listener: AdLifecycleListener, onCompleted: (AdSession) -> Unit) {
        super.load(
            activity, request,
            listener.addVisitor {
                onImpressionCallback = { session ->
                    if (HakiConfig.haki_ad_guard_enabled) {
                        // The counter is read at each impression, so it must reach 6 before the
                        // flag flips; a stored value of 5 still lets detection run.
                        if (testAdDetectedCount > 5) {
                            HakiConfig.haki_ad_guard_enabled = false

                            log.d("Skips test ad detector cause it's detected more than 5 times")
                        } else if (!isEmptyAd) {
                            val detect = { runAdGuardShow(session) }
                            // Posted on the main looper so the check touches views on the UI
                            // thread, 500 ms after the impression callback returns.
                            Handler(Looper.getMainLooper()).postDelayed({ detect() }, 500L)
                        }
                    }
                }
            },
            onCompleted
        )
    }

    /**
     * phát hiện test ad
     */
    fun detectTestAd(view: View?) {
        val collector = arrayListOf<View>()

        // Depth-first walk: text views are collected, groups are descended into, and any other
        // view is ignored; a view matching the first branch is never descended.
        fun collectTextViews(view: View) {
            when (view) {
                is TextView -> collector.add(view)

                is ViewGroup -> {
                    for (i in 0 until view.childCount) {
                        collectTextViews(view.getChildAt(i))
                    }
                }
            }
        }

        // A null root leaves the list empty, so no test ad is reported.
        view?.let { collectTextViews(it) }

        // Text is lowercased before matching, so "Test Ad" also counts; only the first matching
        // view is kept.
        val testAd = collector.firstOrNull {
            (it as? TextView)?.text.toString().lowercase().let {
                it.contains("test ad") || it.contains("annonce test")
                            || it.contains("test werbung")
                            || it.contains("test reklam")
                            || it.contains("test reklamı")
                            || it.contains("إعلان تجريبي")
            }
        }

        log.i("isTestAd: $testAd")

        testAd?.let {
            val builder = EventBuilder()
            builder.put("custom_value_01", "IS_EMULATOR: ${AnalyticsLogger.appContext().isEmulator()}")
            builder.put("custom_value_02", "BRAND: ${Build.BRAND}")
            builder.put("custom_value_03", "DEVICE: ${Build.DEVICE}")
            builder.put("custom_value_04", "FINGERPRINT: ${Build.FINGERPRINT}")
            builder.put("custom_value_05", "MODEL: ${Build.MODEL}")
            builder.put("custom_value_06", "MANUFACTURER: ${Build.MANUFACTURER}")
            builder.put("custom_value_07", "PRODUCT: ${Build.PRODUCT}")
            builder.put("custom_value_08", "SDK_INT: ${Build.VERSION.SDK_INT}")
            builder.put("custom_value_09", "RELEASE: ${Build.VERSION.RELEASE}")
            builder.put("custom_value_10", "HARDWARE: ${Build.HARDWARE}")
            builder.put("custom_value_11", "HOST: ${Build.HOST}")
            builder.put("custom_value_12", "ID: ${Build.ID}")
            AnalyticsLogger.logEvent("hk_test_ad_detected", null, builder.bundle)
            // This is the persisted counter the impression hook compares against 5.
            testAdDetectedCount++
            if (!HakiEnvironment.initialized.get()) {
                HakiAdManager.ads.enabled = false
            }

            log.e("Test ad detected! Locking down ads and disabling Haki ads.")
        }
    }
}
