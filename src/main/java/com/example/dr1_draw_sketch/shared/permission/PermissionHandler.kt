/*
 * Base for singleton permission handlers that request runtime permissions through per-activity
 * result launchers. onActivityCreated registers a RequestMultiplePermissions launcher for each
 * BaseActivity, keyed by class simple name, and onActivityDestroyed drops it. requestPermissions
 * looks up the caller's launcher, so it does nothing but log for an activity that was not
 * registered this way. Results go to onAlreadyGranted or onDenied, which callers may replace
 * before requesting.
 */
package com.example.dr1_draw_sketch.shared.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.base.BaseActivity
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import app.ads.listeners.AdLifecycleCallbacks
import app.ads.placement.Placement
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class PermissionHandler : AdLifecycleCallbacks {
    val launchers = HashMap<String, ActivityResultLauncher<Array<String>>>()
    /**
     * Identity hash of the activity instance that registered each launcher, so destroying an older
     * instance of the same class cannot remove a newer instance's entry.
     */
    private val owners = HashMap<String, Int>()

    abstract val isEnabled: Boolean
    abstract var permissions: Array<String>

    abstract val rationaleAction: PermissionRationaleDialog
    open var onAlreadyGranted: (Context) -> Any? = ExploreCallbacks(19)
    open var onDenied: (Context) -> Any? = ExploreCallbacks(20)


    /**
     * True only when every entry is granted; an empty array yields true.
     */
    fun hasPermissions(context: Context): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermissions(target: Activity) {
        val name = target.javaClass.simpleName

        val keyVị_trí = launchers.entries
        val launcher = launchers[name]
        if (launcher == null) {
            FirebaseCrashlytics.getInstance().log("Activity not found: $name")
        } else {
            // Example: with CAMERA granted and WRITE_EXTERNAL_STORAGE not, only
            // WRITE_EXTERNAL_STORAGE remains and is stored back into permissions, so later calls
            // see only that subset.
            val notGranted = permissions.copyOf().filter { per ->
                ContextCompat.checkSelfPermission(target, per) != PackageManager.PERMISSION_GRANTED
            }
            permissions = notGranted.toTypedArray()

            if (permissions.isEmpty()) {
                onAlreadyGranted.invoke(target)
            } else {
                // If the system asks for a rationale on any remaining entry, the dialog is shown
                // instead of the launcher.
                val needRad = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(target, it) }
                if (needRad) rationaleAction.invoke(target) else launchers[target.javaClass.simpleName]?.launch(permissions)
            }
        }
    }

    override fun logThrowable(tag: String?, throwable: Throwable?, extras: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
    override fun onAdShown(placement: Placement?, session: AdSession) {}
    override fun onAdClosed(placement: Placement?, session: AdSession) {}
    override fun onAdClicked(placement: Placement?, session: AdSession) {}
    override fun onAdImpression(placement: Placement?, session: AdSession) {}
    override fun onAdFailedToLoad(placement: Placement?, session: AdSession) {}
    override fun onActivityDestroyed(activity: Activity) {
        val key = activity.javaClass.simpleName
        if (owners[key] == System.identityHashCode(activity)) {
            owners.remove(key)
            launchers.remove(key)
        }
    }
    override fun onAdLoaded(placement: Placement?, session: AdSession) {}

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Only BaseActivity instances get a launcher; registration fails once the activity has
        // started, and the catch below then leaves it without one.
        if (activity !is BaseActivity<*>) return
        val key = activity.javaClass.simpleName
        try {
            // An empty result counts as all granted, since all over no values is true.
            launchers[key] = activity.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                if (result.values.all { it }) onAlreadyGranted.invoke(activity)
                else onDenied.invoke(activity)
            }
            owners[key] = System.identityHashCode(activity)
        } catch (e: Exception) {
            // The activity simply gets no launcher
        }
    }
}
