/*
 * Wraps one pooled ad load, which starts as soon as the slot is built; LoadCompletedCallback later
 * stores the session and its load time and completes loadScope. Callers get the stored session at
 * once or wait on loadScope with a timeout, and the pool uses isReady to drop failed or stale
 * slots, while isLoading lets one load run per slot at a time.
 */
package com.android.haki.ads.base

import com.android.haki.ads.helper.JetpackComposeAdViewHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class AdSlot(private val pool: HakiAdBase, adRequest: AdRequest) {
    val isLoading = AtomicBoolean(false)
    @Volatile
    var loadResult: AdSession? = null
    var loadedTime = 0L

    val loadScope: CompletableDeferred<AdSession>
    var retryCount = 0
    val retryDelayMs = 1_000L

    init {
        // Created before startLoading because the completion callback handed to loadAd completes
        // it.
        loadScope = CompletableDeferred()
        startLoading(adRequest)
    }

    fun awaitLoadCompleted(timeout: Long, callback: (AdSession) -> Any?) {
        // Use it if it's ready now
        val result = loadResult
        // A failed session counts too, so a slot whose load failed answers at once with loaded
        // false.
        if (result != null) {
            callback(result)
            return
        }

        // Otherwise wait on the main thread for the load to finish
        CoroutineScope(Dispatchers.Main).launch {
            val session = withTimeoutOrNull(timeout) { loadScope.await() }
            // On timeout the caller gets a new session on this pool with error TIMEOUT, and the
            // slot's load keeps running.
            callback(session ?: AdSession(pool).apply { error = ErrorCode.TIMEOUT })
        }
    }

    fun isReady(): Boolean {
        // A slot that is still loading counts as ready, so purging keeps it.
        if (isLoading.get()) {
            return true
        }
        loadResult?.let {
            if (!it.loaded) return false
        }
        val currentTime = System.currentTimeMillis()
        // Good for 45 minutes after a successful load: loaded at t, it is ready at t+44 min and
        // not at t+46 min.
        if (this.loadedTime > 0 && currentTime - this.loadedTime < 45 * 60_000) {
            return true
        }
        return false
    }

    fun startLoading(adRequest: AdRequest) {
        // A second call while a load is running does nothing.
        if (isLoading.compareAndSet(false, true)) {
            // Analytics and loading visitors, then the completion handler of this slot
            pool.loadAd(
                adRequest,
                AdVisitor(
                    AdVisitor(AnalyticsVisitor(), JetpackComposeAdViewHandler())
                ).apply {
                    onShownCallback = LoadCompletedCallback(this, this@AdSlot, pool, adRequest)
                }
            )
        }
    }

    override fun toString(): String {
        return "Slot(isLoading=$isLoading, loadResult=$loadResult, loadedTime=$loadedTime)"
    }
}
