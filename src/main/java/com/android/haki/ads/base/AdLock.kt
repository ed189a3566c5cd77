/*
 * Process-wide show lock: an AtomicBoolean flag mirrored into a StateFlow for observers, plus a
 * timer job that releases the lock after HakiConfig.haki_timeout. lock() and unlock() are
 * synchronized, so the flag, the flow and the job change together.
 */
package com.android.haki.ads.base

import com.android.haki.utils.launchCoroutine
import app.talralix.config.HakiConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class AdLock : AtomicBoolean(false) {
    val state = MutableStateFlow(false)
    var job: Job? = null

    @Synchronized
    fun lock() {
        // A second lock() while already locked returns at once, so the timeout is not restarted.
        if (compareAndSet(true, true)) return

        Timber.tag("AdLock").i("AdLock + locked!")
        set(true)
        state.value = true
        job?.cancel()
        // Releases the lock again once the configured timeout has passed
        job = CoroutineScope(Dispatchers.Default).launchCoroutine {
            delay(HakiConfig.haki_timeout)
            unlock()
        }
    }

    @Synchronized
    fun unlock() {
        // Already unlocked: return without touching the flow or the job.
        if (compareAndSet(false, false)) return

        Timber.tag("AdLock").i("AdLock - unlock!")
        set(false)
        state.value = false
        // Cancels any pending timeout, so an early unlock cannot be followed by a second, stale
        // unlock.
        job?.cancel()
        job = null
    }
}
