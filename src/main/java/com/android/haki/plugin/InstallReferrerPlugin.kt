/*
 * Starts an install referrer lookup when the application is attached, unless the flag shows an
 * earlier lookup succeeded. The lookup runs in an IO coroutine that suspends until
 * InstallReferrerListener ends the connection and resumes it. That listener also sets the flag on
 * this plugin.
 */
package com.android.haki.plugin

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.haki.remote.BooleanRemoteValue
import com.android.haki.utils.launchCoroutine
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import app.ads.listeners.AdLifecycleCallbacks
import timber.log.Timber

class InstallReferrerPlugin : AdLifecycleCallbacks {

    /**
     * Checked before starting and set to true by the listener after a successful log; its storage
     * comes from BooleanRemoteValue under this key.
     */
    var isInstallReferrerStarted by BooleanRemoteValue(
        key = "isInstallReferrerStarted",
        defaultValue = false
    )

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        //nothing
    }

    override fun onApplicationAttached(application: Application) {
        if (isInstallReferrerStarted) return

        logDebugMessage("InstallReferrerPlugin started", Timber)
        CoroutineScope(Dispatchers.IO).launchCoroutine {
            suspendCancellableCoroutine<Unit> { continuation ->
                val referrerClient = InstallReferrerClient.newBuilder(application).build()
                referrerClient.startConnection(
                    InstallReferrerListener(referrerClient, this@InstallReferrerPlugin, continuation)
                )
            }
        }
    }
}
