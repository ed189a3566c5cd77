/*
 * Receives the result of an install referrer connection, logs the referrer string as an analytics
 * event on success and marks the plugin as done. InstallReferrerPlugin starts the connection and
 * suspends on the continuation passed in here. Once setup finishes, this listener ends the client
 * connection and resumes that continuation, whatever the response code.
 */
package com.android.haki.plugin

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.os.Bundle
import android.os.DeadObjectException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber
import kotlin.coroutines.resume

class InstallReferrerListener(
    private val client: InstallReferrerClient,
    private val plugin: InstallReferrerPlugin,
    private val continuation: CancellableContinuation<Unit>
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        with(client) {
            // Only OK is handled; any other code skips logging and leaves the plugin flag false.
            when (responseCode) {
                InstallReferrerResponse.OK -> {
                    try {
                        val installReferrerClient = installReferrer
                        AnalyticsLogger.logEvent(
                            "hk_install_referrer",
                            null,
                            Bundle().apply {
                                putString(FirebaseAnalytics.Param.PAGE_LOCATION, installReferrerClient.installReferrer)
                            }
                        )
                        // Set only after the event is logged, so a DeadObjectException leaves the
                        // flag false.
                        plugin.isInstallReferrerStarted = true
                    } catch (e: DeadObjectException) {
                        AnalyticsLogger.logEvent(
                            "hk_install_referrer",
                            null,
                            Bundle().apply {
                                putString("error", e.message.toString())
                            }
                        )
                    }
                }
            }
            // Runs for every response code, so the connection is closed and the suspended
            // coroutine in the plugin continues.
            endConnection()
            continuation.resume(Unit)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        logDebugMessage("InstallReferrerPlugin discontected", Timber)
    }
}
