/*
 * Suspends the caller until the given lifecycle is at least RESUMED. It resumes at once if that
 * state is already reached; otherwise a one-shot observer resumes it on ON_RESUME and removes
 * itself first.
 */
package com.android.haki.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitResumedLifecycle(lifecycle : Lifecycle) {
    suspendCancellableCoroutine<Unit> { cont ->
        if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
            cont.resume(Unit)
        } else {
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source : LifecycleOwner, event : Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        lifecycle.removeObserver(this)
                        cont.resume(Unit)
                    }
                }
            }
            lifecycle.addObserver(observer)

            // Without this, cancellation such as an expiring withTimeout would leave the observer
            // registered on the lifecycle.
            cont.invokeOnCancellation {
                lifecycle.removeObserver(observer)
            }
        }
    }
}
