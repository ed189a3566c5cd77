package app.ads

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.N_2
import androidx.lifecycle.v_2
import androidx.navigation.fragment.b_2
import androidx.navigation.fragment.g_2
import app.ads.listeners.AdLifecycleCallbacks
import app.bridge.TypedDelegate
import app.comparators.MultiTypeAdapter
import app.crash.CrashReporter
import app.tracking.EventTracker
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdType
import com.android.haki.ads.helper.DelayedAction
import com.android.haki.plugin.LogTagDelegate
import com.example.dr1_draw_sketch.screen.ai_generate.ScreenAction
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import kotlin.reflect.full.a_2
import timber.log.Timber

class AppOpenManager(adSource: AdSource) : AdLifecycleCallbacks {

    val log by LogTagDelegate("HakiAppOpenManager")
    private val activityHolder = MultiTypeAdapter(24)
    var activity: Activity? by TypedDelegate(24)
        private set
    private val enabled = true
    /**
     * Set to true to drop exactly one lifecycle event that passes the ignore check. Any event type
     * consumes it, not only ON_START.
     */
    var skipNextOpen = false
    private val pendingHolder = DelayedAction()
    private val adStateUpdater = ExploreCallbacks(29)

    override fun onActivityStarted(activity: Activity) {
        if (!enabled) {
            log.v("[APP_OPEN_ACTIVITY] AppOpenManager disabled")
            return
        }
        log.i("[APP_OPEN_ACTIVITY] Tracking new activity: $activity")
        this.activity = activity
    }

    override fun onStateChanged(source: v_2, event: Lifecycle.Event) {
        log.v("[APP_OPEN_LIFECYCLE] onStateChanged: $source, $event")

        // Check if we have a valid activity
        if (activity == null) {
            log.v("[APP_OPEN_VALIDATION] No activity available, skipping")
            return
        }

        // Check if feature is enabled
        if (!enabled) {
            log.v("[APP_OPEN_VALIDATION] AppOpenManager disabled")
            return
        }

        // Check if the activity or its current screen is ignored
        val currentActivity = activity!!
        val screens = activityHolder
        // A failure while checking counts as not ignored. It is reported and the ad flow goes on.
        val isIgnored = try {
            run check@{
                for (screen in screens.items) {
                    if (screen is Class<*> && (screen.isInstance(currentActivity) || screen.name == currentActivity.javaClass.name)) {
                        return@check true
                    }
                    // Without a nav host or controller, the check stops at once and returns not
                    // ignored, even if later entries remain.
                    val fragmentNavHost = MultiTypeAdapter.findNavHostFragment(currentActivity) ?: return@check false
                    val navController = fragmentNavHost.c() ?: return@check false
                    val destination = navController.g()
                    val destName = if (destination is g_2) {
                        destination.i()
                    } else {
                        (navController.g() as? b_2)?.i()
                    }
                    // The current navigation destination is matched by class name.
                    if (screen is Class<*> && screen.name == destName) {
                        return@check true
                    }
                    if (navController.g()?.h == screen) {
                        return@check true
                    }
                }
                false
            }
        } catch (e: Throwable) {
            if (HakiAdManager.isDebug()) {
                // The toast shows only in debug builds. Reporting below always runs.
                Toast.makeText(AnalyticsLogger.appContext(), e.message, Toast.LENGTH_SHORT).show()
            }
            val message = "runFaulty $screens"
            val bundle = Bundle()
            val report = EventTracker.format(bundle, message)
            CrashReporter.getInstance().log(report)
            Timber.v(report)
            Timber.e(e, message)
            CrashReporter.getInstance().recordException(e)
            for (listener in EventTracker.listeners) {
                listener.onFaultyRun(message, e, bundle)
            }
            false
        }

        if (isIgnored) {
            log.v("[APP_OPEN_VALIDATION] AppOpenManager ignored for: $activity")
            return
        }

        // Check if we should skip this open
        if (skipNextOpen) {
            log.i("[APP_OPEN_STATE] App open skipped this time, resetting skip flag")
            skipNextOpen = false
            return
        }

        log.i("[APP_OPEN_TRIGGERED] App open triggered by: $source - $activity - $event")

        when (event) {
            Lifecycle.Event.ON_START -> {
                val adProvider = HakiAdManager.createAd("scAppOpen_Return", AdType.APP_OPEN)

                log.i("[APP_OPEN_SHOW] Showing app open ad: ${adProvider.type()}, unitId=${adProvider.adUnitId}, activity=$activity")

                val targetActivity = activity!!

                // Check conditions for showing ad immediately
                val appInForeground = N_2.i.f.d >= Lifecycle.State.STARTED
                val keyguardManager = targetActivity.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                // A missing system service is treated as unlocked and screen on.
                val isScreenLocked = keyguardManager != null && keyguardManager.isKeyguardLocked

                val powerManager = targetActivity.getSystemService(Context.POWER_SERVICE) as? PowerManager
                val isScreenOff = powerManager != null && !powerManager.isInteractive
                val isScreenOn = !isScreenOff

                log.v("[APP_OPEN_STATE_CHECK] appInForeground: $appInForeground, isScreenLocked: $isScreenLocked, isScreenOn: $isScreenOn")

                // The ad shows only in the foreground with the screen unlocked and on. Otherwise
                // the provider is destroyed and a retry is kept for the next ON_RESUME.
                if (appInForeground && !isScreenLocked && !isScreenOff) {
                    val adActivity = activity!!
                    val adRequest = AdRequest2()
                    adStateUpdater(adRequest)
                    a_2.H(adProvider, adActivity, adRequest, AdEventHandler(0), 4)
                } else {
                    log.i("[APP_OPEN_SHOW] App is not in foreground or screen is locked, pending ad display")
                    adProvider.destroy()
                    pendingHolder.callback = ScreenAction(2, adProvider, this@AppOpenManager)
                }
            }
            Lifecycle.Event.ON_RESUME -> {
                // Execute pending tasks on resume
                if (pendingHolder.callback != null) {
                    log.i("[APP_OPEN_PENDING_TASK] Executing pending task for: $activity")
                    // A delay of 0 runs the stored retry without waiting.
                    pendingHolder.runAfter(0L)
                } else {
                    log.v("[APP_OPEN_PENDING_TASK] No pending tasks")
                }
            }
            else -> {
                log.v("[APP_OPEN_EVENT] Event not handled: $event")
            }
        }
    }
}
