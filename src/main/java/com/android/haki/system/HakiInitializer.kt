/*
 * Sets up shared logging, crash handling, billing, ads and activity tracking at process start, and
 * returns the HakiAdManager object. Every call plants a single RemoteDebugTree, stores the
 * application context and, in debuggable builds, installs CrashHandler as the default uncaught
 * exception handler. The main block runs only while HakiAdManager.enabled is false and sets it to
 * true at its end, so later calls redo only the first steps. Inside it, observers are registered
 * with ActivityEvent, and its dispatcher is then attached to the application's activity callbacks
 * and to the process lifecycle.
 */
package com.android.haki.system

import android.annotation.SuppressLint
import androidx.startup.Initializer
import core.AppContextHolder
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.haki.HakiAdManager
import com.android.haki.HakiApplication
import com.android.haki.iap.BillingManager
import com.android.haki.plugin.InstallReferrerPlugin
import com.android.haki.plugin.RemoteDebugTree
import com.android.haki.plugin.logInfoMessage
import com.android.haki.update.AppUpdateEmergencyObserver
import com.android.haki.utils.isDebuggable
import com.android.haki.utils.isEmulator
import com.example.dr1_draw_sketch.screen.premium.PremiumFragment
import com.example.dr1_draw_sketch.shared.permission.CameraPermissionHandler
import com.example.dr1_draw_sketch.shared.permission.StoragePermissionHandler
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.ads.AdManager
import app.ads.AdSource
import app.ads.AppOpenManager
import app.ads.listeners.ActivityEvent
import com.zerobranch.androidremotedebugger.AndroidRemoteDebugger
import app.talralix.config.AdUnitDefaults
import app.talralix.config.CrashHandler
import app.talralix.config.HakiEnvironment
import events.EventBuilder
import com.google.firebase.FirebaseApp
import timber.log.Timber

class HakiInitializer : Initializer<HakiAdManager> {

    /**
     * With no dependencies this initializer can run first, and AppmetricaInitializer depends on
     * it.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> = emptyList()

    companion object {
        // Called both from create and directly by HakiContentProviderInitializer, so it can run
        // more than once per process.
        fun initialize(context: Context): HakiAdManager {
            FirebaseApp.initializeApp(context)

            // Uprooting first leaves exactly one RemoteDebugTree planted, however often this runs.
            Timber.uprootAll()

            Timber.plant(RemoteDebugTree())

            AppContextHolder.context = context.applicationContext

            if (context.isDebuggable()) {
                // Throws ClassCastException when the context is not an Application.
                CrashHandler.application = context as Application
                // Avoid installing the crash handler twice
                if (Thread.getDefaultUncaughtExceptionHandler() != null && CrashHandler::class.isInstance(Thread.getDefaultUncaughtExceptionHandler())) {
                    Log.e(
                        "HakiUncaughtExceptionHandler",
                        "HakiUncaughtExceptionHandler đã được cài đặt, không làm gì thêm!"
                    )
                } else {
                    // The previous handler is saved in defaultHandler before being replaced, and
                    // CrashHandler also receives activity lifecycle callbacks.
                    CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler)
                    CrashHandler.application?.registerActivityLifecycleCallbacks(CrashHandler)
                    Log.i("HakiUncaughtExceptionHandler", "HakiUncaughtExceptionHandler đã được cài đặt.")
                }
            }

            AppContextHolder.context = context.applicationContext

            AppContextHolder.context = context.applicationContext

            // The flag is set true only as the last step, so an exception inside this block leaves
            // it false, and a later call starts the block over.
            if (!HakiAdManager.enabled) {

                FirebaseApp.initializeApp(context)

                Timber.uprootAll()

                Timber.plant(RemoteDebugTree())

                logInfoMessage(
                    "Đã khởi tạo timber và firebase!, 2 thư viện này cần tạo đầu tiên vì được dùng ở mọi nơi trong sản phẩm",
                    HakiAdManager.log
                )

                // The application class must be HakiApplication, because createAdFactory is called
                // on it below, and any other class throws ClassCastException.
                val application = context as HakiApplication

                logInfoMessage(
                    message = "Bắt đầu khởi tạo AdManager - quản lý và phân phối quảng cáo.",
                    log = HakiAdManager.log
                )

                HakiAdManager.billing = BillingManager(context)

                // Order matters: ads must exist before its config, sdkManager and appOpenManager
                // are assigned, and AppOpenManager is built from the sdkManager set just above.
                HakiAdManager.ads = AdManager()

                HakiAdManager.ads.currentConfig = application.createAdFactory(AdUnitDefaults)

                logInfoMessage("Khởi tạo adFactory thành công!", HakiAdManager.log)

                HakiAdManager.ads.sdkManager = AdSource(context)

                logInfoMessage("Khởi tạo SDK và GDPR Consent thành công!", HakiAdManager.log)

                HakiAdManager.ads.appOpenManager = AppOpenManager(HakiAdManager.ads.sdkManager)

                with(HakiAdManager.ads.appOpenManager) {
                    log.i("[APP_OPEN_SKIP] Setting skip flag to true - next app open will be skipped")
                    // As the log line states, this flag makes the new manager skip the next app
                    // open.
                    skipNextOpen = true
                }

                // The dispatcher becomes an AnalyticsLogger subscriber before the device-info
                // event below is logged.
                AnalyticsLogger.subscribers.add(ActivityEvent.dispatcher)

                val logParams = EventBuilder()

                // Twelve build properties fill custom_value_01 to custom_value_12, each as a
                // "NAME: value" string, for example "SDK_INT: 34" on API level 34.
                logParams.add("custom_value_01", "IS_EMULATOR: ${AnalyticsLogger.appContext().isEmulator()}")

                logParams.add("custom_value_02", "BRAND: ${Build.BRAND}")

                logParams.add("custom_value_03", "DEVICE: ${Build.DEVICE}")

                logParams.add("custom_value_04", "FINGERPRINT: ${Build.FINGERPRINT}")

                logParams.add("custom_value_05", "MODEL: ${Build.MODEL}")

                logParams.add("custom_value_06", "MANUFACTURER: ${Build.MANUFACTURER}")

                logParams.add("custom_value_07", "PRODUCT: ${Build.PRODUCT}")

                logParams.add("custom_value_08", "SDK_INT: ${Build.VERSION.SDK_INT}")

                logParams.add("custom_value_09", "RELEASE: ${Build.VERSION.RELEASE}")

                logParams.add("custom_value_10", "HARDWARE: ${Build.HARDWARE}")

                logParams.add("custom_value_11", "HOST: ${Build.HOST}")

                logParams.add("custom_value_12", "ID: ${Build.ID}")

                // The enabled guard limits this event to one send per process.
                AnalyticsLogger.logEvent("hk_device_info", null, logParams.bundle)

                ActivityEvent.register(HakiAdManager.ads.appOpenManager)

                logInfoMessage("Khởi tạo AppOpenManager thành công!", HakiAdManager.log)

                logInfoMessage("Khởi tạo AdManager thành công!", HakiAdManager.log)

                ActivityEvent.register(InstallReferrerPlugin())

                ActivityEvent.register(AppUpdateEmergencyObserver())

                // This runs after the app-open manager, install referrer and update observers are
                // registered, but before the camera and storage permission handlers below.
                ActivityEvent.dispatcher.onApplicationAttached(application)

                // Debug mode stays on if already enabled; otherwise a debuggable build turns it
                // on. Either way the remote debugger is started and a toast shown. Release builds
                // with the flag off get neither.
                if (HakiEnvironment.initialized.get()) {
                    AndroidRemoteDebugger.init(context)
                    Toast.makeText(context, "Haki Debug is enabled!", Toast.LENGTH_SHORT).show()
                } else if (context.isDebuggable()) {
                    HakiEnvironment.initialized.set(true)
                    HakiEnvironment.log.i("context.isDebuggable -> true")
                    AndroidRemoteDebugger.init(context)
                    Toast.makeText(context, "Haki Debug is enabled!", Toast.LENGTH_SHORT).show()
                }

                // Ads are disabled only when this system setting equals the literal "true", so a
                // null or any other value leaves them on.
                if ("true" == Settings.System.getString(
                        context.contentResolver,
                        "firebase.test.lab"
                    )
                ) {
                    HakiAdManager.ads.enabled = false
                    logInfoMessage("HakiAdManager is running in TestLab", HakiAdManager.log)
                }

                // The dispatcher receives both per-activity callbacks and process-wide lifecycle
                // events.
                application.registerActivityLifecycleCallbacks(ActivityEvent.dispatcher)

                ProcessLifecycleOwner.get().lifecycle.addObserver(ActivityEvent.dispatcher)

                // PremiumFragment is added to the app-open manager's excluded screens.
                HakiAdManager.ads.appOpenManager.activityHolder.excludedScreens.add(PremiumFragment::class.java)

                ActivityEvent.register(CameraPermissionHandler)

                ActivityEvent.register(StoragePermissionHandler)

                HakiAdManager.enabled = true
            }

            // The object itself is returned, so the startup result and HakiAdManager are the same
            // instance on every call.
            return HakiAdManager
        }
    }

    @SuppressLint("VisibleForTests")
    override fun create(context: Context): HakiAdManager {
        return initialize(context)
    }
}
