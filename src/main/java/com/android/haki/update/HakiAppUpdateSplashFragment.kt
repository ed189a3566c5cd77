/*
 * Shows the update splash screen and does two things at the same time. A coroutine bound to the
 * view's lifecycle asks the Play in-app update service whether an immediate update is available,
 * and stores the manager, the returned info and a boolean flag in fields. Meanwhile an app-open ad
 * is created and preloaded right away, then shown on the main looper after `NAV_DELAY`, if the
 * fragment is still added. The ad is shown on that timer whatever the update check returns, and
 * even if the check has not finished yet.
 */
package com.android.haki.update

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.showAd
import com.android.haki.plugin.LogTagDelegate
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class HakiAppUpdateSplashFragment : Fragment() {

    companion object {
        /**
         * Delay in milliseconds between preloading the ad and showing it, which gives the ad about
         * one second to load.
         */
        private const val NAV_DELAY = 1000L
    }

    private val log by LogTagDelegate("HakiAppUpdateSplashFragment")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_splash, container, /* attachToRoot = */ false)
        ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.primary)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.primary))
        ViewBindings.findChildViewById<TextView>(view, R.id.message)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.message))
        return view as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logScreen("scAppUpdateSplash")
        val activity = activity
        if (activity != null) {
            // Using `viewLifecycleOwner`'s scope cancels the check if the view is destroyed before
            // Play answers. This avoids writing fields after the user has left the screen.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    log.d("Checking for app updates in background...")
                    appUpdateManager = AppUpdateManagerFactory.create(activity)
                    // `await` suspends the main-thread coroutine without blocking it. If the Task
                    // fails, the error is thrown into the catch below.
                    appUpdateInfo = appUpdateManager?.appUpdateInfo?.await()
                    val info = appUpdateInfo
                    // True only when an update is available and IMMEDIATE is allowed; a null
                    // manager or info leaves it false.
                    updateAvailable = if (info != null && info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                    } else {
                        false
                    }
                    log.d("Update check completed. Update available: $updateAvailable")
                } catch (e: Exception) {
                    log.e(e, "Error checking for updates in background")
                    updateAvailable = false
                }
            }
        }

        val ad = HakiAdManager.createAd("scAppUpdateSplash_NAVIGATE", AdType.APP_OPEN)
        ad.preload()
        // This Handler is not tied to the lifecycle. The `isAdded` check stops `requireActivity()`
        // from throwing if the fragment was removed during the one-second wait.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                ad.showAd(requireActivity())
            }
        }, NAV_DELAY)
    }

    /**
     * All three fields are written only by the coroutine above, which runs on the main dispatcher.
     */
    private var updateAvailable = false
    private var appUpdateManager: AppUpdateManager? = null
    private var appUpdateInfo: AppUpdateInfo? = null
}
