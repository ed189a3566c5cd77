package com.android.haki.update

import analytics.AnalyticsTracker
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.v_2
import app.ads.listeners.AdLifecycleCallbacks
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.system.HakiCrashHandlerActivity
import com.example.dr1_draw_sketch.worker.UpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import app.talralix.config.HakiConfig
import app.ads.placement.Placement

/**
 * Drives two flows. "emergency" mode requests an update when an activity is created. "dialog" mode
 * shows AppUpdateDialog on the next resumed activity after an APP_OPEN ad loads.
 */
class AppUpdateEmergencyObserver() : AdLifecycleCallbacks {
    private val log by LogTagDelegate("HakiAppUpdateEmergencyObserver")

    /**
     * Set only inside the async success listener. Activities created before it fires each start
     * another check.
     */
    private var updateTriggered = false

    /**
     * A pending request: set in onBannerLoaded, cleared once the dialog is shown.
     */
    private var dialogShown = false
    private var lastShownTime = 0L

    override fun onAdLoaded(placementSocket: Placement?, session: AdSession) {}

    override fun onAdFailedToLoad(placementSocket: Placement?, session: AdSession) {}

    override fun onAdImpression(placementSocket: Placement?, session: AdSession) {}

    override fun onAdShown(placementSocket: Placement?, session: AdSession) {}

    override fun onAdClicked(placementSocket: Placement?, session: AdSession) {}

    override fun onAdClosed(placementSocket: Placement?, session: AdSession) {}

    override fun onBannerLoaded(session: AdSession) {
        if (session.hakiAd.type() == AdType.APP_OPEN) {
            if (HakiConfig.appUpdateType == "real") {
                if (HakiConfig.appUpdateMode.lowercase() == "dialog") {
                    this.dialogShown = true
                }
            }
        }
    }

    override fun a(owner: v_2, event: Lifecycle.Event) {}

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Exact, case-sensitive match, unlike the lowercase "dialog" comparison in onBannerLoaded.
        if (HakiConfig.appUpdateMode != "emergency") {
            log.d("App update emergency is disabled")
            return
        }

        log.d("App update emergency is enabled")
        try {
            forceUpdate(activity)
        } catch (e: Exception) {
            AnalyticsTracker.logException(e)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            checkUpdateInProgress(activity)
        } catch (e: Exception) {
            AnalyticsTracker.logException(e)
        }
    }

    override fun onActivityPostResumed(activity: Activity) {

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
        // Matched by substring of the package name. An activity without a package returns early.
        val className = activity.javaClass.`package`?.name ?: return
        if (!avoidList.isEmpty() && avoidList.any { className.contains(it) }) {
            return
        }

        // Cleared and stamped before show(), so a failing show() still uses up the one-hour
        // cooldown.
        dialogShown = false
        lastShownTime = System.currentTimeMillis()

        val forced = HakiConfig.appUpdateMode != "emergency"

        AppUpdateDialog(activity, forced, SupabaseSetupTask(1)).show()
        
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun logError(tag: String?, throwable: Throwable?, data: Bundle?) {

    }


    fun checkUpdateInProgress(activity: Activity) {
        // Runs on every resume. Only IMMEDIATE is requested here, so a FLEXIBLE update from
        // forceUpdate is not re-requested.
        if (!emergencyMode && !updateTriggered) {
            log.d("Update not in progress, skipping check...")
            return
        }

        val appUpdateManager = UpdateManagerFactory.create(activity)

        appUpdateManager.a().addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.a == 2
                && appUpdateInfo.a().contains(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.l(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        }
    }

    fun forceUpdate(activity: Activity) {
        if (updateTriggered) {
            log.d("Update already triggered, skipping...")
            return
        }
        val appUpdateManager = UpdateManagerFactory.create(activity)
        // IMMEDIATE is preferred over FLEXIBLE. updateTriggered stays false when neither type is
        // allowed, so the next activity checks again.
        appUpdateManager.a().addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.a == 2) {
                if (appUpdateInfo.a().contains(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.l(
                        appUpdateInfo,
                        activity,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                    updateTriggered = true
                } else if (appUpdateInfo.a().contains(AppUpdateType.FLEXIBLE)) {
                    appUpdateManager.l(
                        appUpdateInfo,
                        activity,
                        AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                    )
                    updateTriggered = true
                }
            }
        }
    }

    companion object {
        /**
         * Volatile so a write from any thread is visible to the resume check in
         * checkUpdateInProgress.
         */
        @Volatile
        var emergencyMode = false
    }
}
