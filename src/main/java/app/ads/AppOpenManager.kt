package app.ads

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.ads.listeners.AdLifecycleCallbacks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.DisableOption
import com.android.haki.ads.base.showAd
import com.android.haki.ads.helper.DelayedAction
import com.android.haki.plugin.LogTagDelegate
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import timber.log.Timber

class AppOpenManager(adSource: AdSource) : AdLifecycleCallbacks {

    val log by LogTagDelegate("HakiAppOpenManager")
    val activityHolder = ExcludedScreens()
    var activity: Activity? = null
        private set
    private val enabled = true
    /**
     * Set to true to drop exactly one ON_START that passes the ignore check (the next app open).
     */
    var skipNextOpen = false
    private val pendingHolder = DelayedAction()
    val configure: (AdRequest2) -> Unit = { request -> request.dialog = DisableOption.INSTANCE }

    override fun onActivityStarted(activity: Activity) {
        if (!enabled) {
            log.v("[APP_OPEN_ACTIVITY] AppOpenManager disabled")
            return
        }
        log.i("[APP_OPEN_ACTIVITY] Tracking new activity: $activity")
        this.activity = activity
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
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
                for (screen in screens.excludedScreens) {
                    if (screen is Class<*> && (screen.isInstance(currentActivity) || screen.name == currentActivity.javaClass.name)) {
                        return@check true
                    }
                    // Without a nav host or controller, the check stops at once and returns not
                    // ignored, even if later entries remain.
                    val fragmentNavHost = (currentActivity as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { it is NavHostFragment } as? NavHostFragment ?: return@check false
                    val navController = fragmentNavHost.navController
                    val destination = navController.currentDestination
                    val destName = if (destination is FragmentNavigator.Destination) {
                        destination.className
                    } else {
                        (navController.currentDestination as? DialogFragmentNavigator.Destination)?.className
                    }
                    // The current navigation destination is matched by class name.
                    if (screen is Class<*> && screen.name == destName) {
                        return@check true
                    }
                    if (navController.currentDestination?.id == screen) {
                        return@check true
                    }
                }
                false
            }
        } catch (e: Throwable) {
            if (HakiAdManager.isEnabled) {
                // The toast shows only in debug builds. Reporting below always runs.
                Toast.makeText(AnalyticsLogger.appContext(), e.message, Toast.LENGTH_SHORT).show()
            }
            val message = "runFaulty $screens"
            val bundle = Bundle()
            val report = "$message $bundle"
            FirebaseCrashlytics.getInstance().log(report)
            Timber.v(report)
            Timber.e(e, message)
            FirebaseCrashlytics.getInstance().recordException(e)
            for (listener in AnalyticsLogger.subscribers) {
                listener.logThrowable(message, e, bundle)
            }
            false
        }

        if (isIgnored) {
            log.v("[APP_OPEN_VALIDATION] AppOpenManager ignored for: $activity")
            return
        }

        // Check if we should skip this open
        if (skipNextOpen && event == Lifecycle.Event.ON_START) {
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
                val appInForeground = ProcessLifecycleOwner.get().lifecycle.currentState >= Lifecycle.State.STARTED
                val keyguardManager = targetActivity.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                // A missing system service is treated as unlocked and screen on.
                val isScreenLocked = keyguardManager != null && keyguardManager.isKeyguardLocked

                val powerManager = targetActivity.getSystemService(Context.POWER_SERVICE) as? PowerManager
                val isScreenOff = powerManager != null && !powerManager.isInteractive
                val isScreenOn = !isScreenOff

                log.v("[APP_OPEN_STATE_CHECK] appInForeground: $appInForeground, isScreenLocked: $isScreenLocked, isScreenOn: $isScreenOn")

                // The ad shows only in the foreground with the screen unlocked and on. Otherwise
                // the provider preloads and a retry is kept for the next ON_RESUME.
                if (appInForeground && !isScreenLocked && !isScreenOff) {
                    val adActivity = activity!!
                    val adRequest = AdRequest2()
                    configure(adRequest)
                    adProvider.showAd(adActivity, adRequest)
                } else {
                    log.i("[APP_OPEN_SHOW] App is not in foreground or screen is locked, pending ad display")
                    adProvider.preload()
                    pendingHolder.callback = {
                        val request = AdRequest2()
                        configure(request)
                        adProvider.showAd(activity!!, request)
                    }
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

/**
 * Screens (activity or fragment classes, or navigation destination ids) on which the app-open ad
 * is not shown.
 */
class ExcludedScreens {
    val excludedScreens = mutableListOf<Any>()
}
