/*
 * Starts the AppMetrica analytics SDK at app startup using an API key read from manifest metadata.
 * It activates the SDK with location tracking on and ANR, crash and native crash reporting off,
 * and turns on activity auto-tracking. It then registers an ad revenue tracker with ActivityEvent
 * and adds an AppMetrica card to DebugItems. Any exception is logged and swallowed, so startup
 * continues without analytics.
 */
package com.android.haki.sdk.appmetrica

import androidx.startup.Initializer
import android.app.Application
import android.content.Context
import android.os.Build
import com.android.haki.debugger.DebugCard
import com.android.haki.debugger.DebugItems
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.system.HakiInitializer
import com.android.haki.utils.getMetaDataValue
import com.android.haki.utils.isDebuggable
import app.ads.listeners.ActivityEvent
import app.revenue.AdRevenueTracker
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import timber.log.Timber
import kotlin.system.exitProcess

class AppmetricaInitializer : Initializer<Unit> {

    /**
     * androidx.startup runs HakiInitializer before this class, so the Timber tree that class
     * plants is in place before any logging here.
     */
    override fun dependencies() = listOf(HakiInitializer::class.java)

    private val logger = LogTagDelegate("AppmetricaInitializer")

    private val log: Timber.Tree by logger

    override fun create(context: Context) {
        log.i("Bắt đầu khởi tạo AppMetrica SDK")
        try {
            val apiKey = context.getMetaDataValue("com.appmetrica.sdk.apiKey", "")
            // A missing key ends the process with status 1 in non-debuggable builds, while
            // debuggable builds log the error and go on with the empty key.
            if (apiKey.isEmpty()) {
                log.e("Lỗi: Không tìm thấy com.appmetrica.sdk.apiKey trong AndroidManifest.xml")
                if (!context.isDebuggable()) {
                    log.e("Đang thoát ứng dụng do thiếu cấu hình API Key")
                    exitProcess(1)
                }
            } else {
                // Only the first five characters are shown, and a key shorter than five shows in
                // full before the mask.
                log.i("Đã tìm thấy API Key: ${apiKey.take(5)}*****")
            }

            val configBuilder = AppMetricaConfig.newConfigBuilder(apiKey)
                .withLocationTracking(true)
                .withAnrMonitoring(false)
                .withCrashReporting(false)
                .withNativeCrashReporting(false)
                .withLogs()

            AppMetrica.activate(context, configBuilder.build())
            // If the context is not an Application, the cast throws ClassCastException, which the
            // outer catch logs, and the steps below are skipped.
            AppMetrica.enableActivityAutoTracking(context as Application)
            log.i("AppMetrica SDK đã được khởi tạo thành công")

            log.i("Đăng ký theo dõi doanh thu quảng cáo")
            ActivityEvent.register(AdRevenueTracker(this, context))

            // The factory is stored here and not called, and its button only logs the device model
            // and OS release at error level.
            DebugItems.items.add { _: Context ->
                DebugCard("AppMetrica").apply { DebugCard.addButton(this, "NT Debug Info") {
                    try {
                        log.e("Device Model    : ${Build.MODEL}")
                        log.e("Device OS       : Android ${Build.VERSION.RELEASE}")
                    } catch (e: Exception) {
                        log.e("Lỗi khi lấy thông tin thiết bị: ${e.message}")
                    }
                } }
            }

        } catch (e: Exception) {
            log.e("Lỗi khởi tạo AppMetrica: ${e.message}")
            e.printStackTrace()
        }
    }
}
