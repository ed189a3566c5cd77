package com.android.haki.utils

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.withTimeout

/**
 * Waits up to 2 seconds for [lifecycle] to reach RESUMED, then runs [action].
 */
internal suspend fun awaitResumed(action : () -> Unit, lifecycle : Lifecycle) {
    val timeoutInMillis = 2000L
    // After 2000 ms this throws TimeoutCancellationException and action is never run.
    withTimeout(timeoutInMillis) {
        awaitResumedLifecycle(lifecycle)
    }
    action()
}
