/*
 * Watches activity lifecycle and ad callbacks to drive Google Play in-app updates. In "emergency"
 * mode, each created activity calls forceUpdate. It asks Play for update info and starts an
 * immediate flow, or a flexible one that installs once the download finishes. Each resume calls
 * checkUpdateInProgress to restart an immediate update that Play still reports as in progress.
 * Separately, an APP_OPEN banner load arms dialogShown, and a later eligible post-resume shows
 * AppUpdateDialog at most once per hour.
 */
package com.android.haki.update

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.listeners.AdLifecycleCallbacks
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.system.HakiCrashHandlerActivity
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.talralix.config.HakiConfig
import app.ads.placement.Placement

class AppUpdateEmergencyObserver() : AdLifecycleCallbacks {
    private val log by LogTagDelegate("HakiAppUpdateEmergencyObserver")
    val logger get() = log

    /**
     * Set only after forceUpdate's success callback starts a flow. It blocks further forceUpdate
     * calls and lets checkUpdateInProgress run even when emergencyMode is false.
     */
    @JvmField var updateTriggered = false

    /**
     * Arm flag: raised by onBannerLoaded and cleared by onActivityPostResumed just before the
     * dialog is shown.
     */
    private var dialogShown = false
    /**
     * Zero means the dialog has never been shown, which skips the cooldown check.
     */
    private var lastShownTime = 0L

    override fun onAdLoaded(placementSocket: Placement?, session: AdSession) {}

    override fun onAdFailedToLoad(placementSocket: Placement?, session: AdSession) {}

    override fun onAdImpression(placementSocket: Placement?, session: AdSession) {}

    override fun onAdShown(placementSocket: Placement?, session: AdSession) {}

    override fun onAdClicked(placementSocket: Placement?, session: AdSession) {}

    override fun onAdClosed(placementSocket: Placement?, session: AdSession) {}

    override fun onBannerLoaded(session: AdSession) {
        // Arms only for app-open ads, once the worker has set the update type to "real" and the
        // lowercased mode is "dialog". Nothing is shown here; display waits for the next
        // post-resume.
        if (session.hakiAd.type() == AdType.APP_OPEN) {
            if (HakiConfig.haki_app_update_type == "real") {
                if (HakiConfig.haki_app_update_mode.lowercase() == "dialog") {
                    this.dialogShown = true
                }
            }
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This is an exact match, so any other mode value, including "dialog", skips the forced
        // update path.
        if (HakiConfig.haki_app_update_mode != "emergency") {
            log.d("App update emergency is disabled")
            return
        }

        log.d("App update emergency is enabled")
        try {
            forceUpdate(activity)
        } catch (e: Exception) {
            AnalyticsLogger.logException(e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            checkUpdateInProgress(activity)
        } catch (e: Exception) {
            AnalyticsLogger.logException(e)
        }
    }

    override fun onActivityPostResumed(activity: Activity) {

        // Without an APP_OPEN banner load having armed the flag, nothing is shown.
        if (!dialogShown) return

        // Cooldown: Chỉ hiển thị tối đa 1 lần mỗi giờ (3600000ms)
        if (lastShownTime > 0 && System.currentTimeMillis() - lastShownTime < 3600000) return


        // Không hiện trên chính màn hình App Update hoặc Crash handler
        if (HakiAppUpdateActivity::class.isInstance(activity)) return
        if (HakiCrashHandlerActivity::class.isInstance(activity)) return

        // Không hiện trên các màn hình của SDK quảng cáo
        val avoidList = arrayOf(
            "com.facebook.ads",
            "com.bytedance.sdk",
            "com.google.android.gms.ads",
            "com.facebook.ads",
            "com.unity3d.ads",
            "com.applovin"
        ).toSet()
        // Matches on the activity's package name, and an activity with no package returns early.
        // For example, a package com.applovin.adview contains com.applovin and is skipped.
        val className = activity.javaClass.`package`?.name ?: return
        if (!avoidList.isEmpty() && avoidList.any { className.contains(it) }) {
            return
        }

        // Clearing the flag before showing means the next display needs another APP_OPEN banner
        // load. Stamping the time starts the cooldown: a resume 30 minutes later gives 1,800,000 <
        // 3,600,000 and returns early.
        dialogShown = false
        lastShownTime = System.currentTimeMillis()

        // The flag is armed only when the lowercased mode is "dialog", so unless the mode changed
        // since, this is true and the dialog shows its content view.
        val forced = HakiConfig.haki_app_update_mode != "emergency"

        AppUpdateDialog(activity, forced, SupabaseSetupTask(1)).show()
        
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun logThrowable(tag: String?, throwable: Throwable?, data: Bundle?) {

    }


    /**
     * Queries Play only while an update is expected, through the companion flag or a flow started
     * by forceUpdate. If Play reports a developer-triggered update still in progress, such as
     * after the user left an immediate update screen, the immediate flow restarts on the resumed
     * activity.
     */
    fun checkUpdateInProgress(activity: Activity) {
        if (!emergencyMode && !updateTriggered) {
            log.d("Update not in progress, skipping check...")
            return
        }

        val appUpdateManager = AppUpdateManagerFactory.create(activity)

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }
    }

    /**
     * When an update is available, IMMEDIATE is preferred. If only FLEXIBLE is allowed, a listener
     * registered first reacts to DOWNLOADED by calling completeUpdate. When no update or neither
     * type is available, updateTriggered stays false and the next created activity asks again.
     */
    fun forceUpdate(activity: Activity) {
        if (updateTriggered) {
            log.d("Update already triggered, skipping...")
            return
        }
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.startUpdateFlow(
                        appUpdateInfo,
                        activity,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                    updateTriggered = true
                } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    appUpdateManager.registerListener(object : InstallStateUpdatedListener {
                        override fun onStateUpdate(state: InstallState) {
                            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                                // The listener removes itself before installing, so it handles
                                // only the first DOWNLOADED state.
                                appUpdateManager.unregisterListener(this)
                                appUpdateManager.completeUpdate()
                            }
                        }
                    })
                    appUpdateManager.startUpdateFlow(
                        appUpdateInfo,
                        activity,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                    )
                    updateTriggered = true
                }
            }
        }
    }

    /**
     * Volatile so a write from another thread is seen by the next resume check. When true,
     * checkUpdateInProgress queries Play even if forceUpdate never started a flow.
     */
    companion object {
        @JvmField
        @Volatile
        var emergencyMode = false
    }
}
