/*
 * Timber tree that strips the package prefix from each message and sends it to Crashlytics, to the
 * remote debugger when the priority matches one of its levels, and to logcat.
 */
package com.android.haki.plugin

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zerobranch.androidremotedebugger.AndroidRemoteDebugger
import timber.log.Timber
import com.zerobranch.androidremotedebugger.source.local.LogLevel

class RemoteDebugTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        message.replace("com.android.haki.", "").run {
            FirebaseCrashlytics.getInstance().log("[$tag]: $this ${t?.run { "\t|\t -- throwable -->: $t" } ?: ""}")
            // Forward only priorities that have a matching remote debugger level
            LogLevel.values().firstOrNull { it.priority == priority }?.let { level ->
                AndroidRemoteDebugger.Log.log(level, "_$tag", "[$tag] $this", t)
            }
            // The logcat tag gets a double underscore prefix, while the remote debugger tag gets a
            // single one.
            super.log(priority, "__$tag", "[$tag] $this", t)
        }
    }
}
