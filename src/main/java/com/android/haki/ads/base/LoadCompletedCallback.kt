/*
 * Handles the end of one AdSlot load and runs from the slot visitor's onShownCallback. A loaded
 * session is stored on the slot with its time and clears the owner's failure count. A failed one
 * is stored too and raises that count, and when the count reaches maxConsecutiveFailures the
 * owner's refills pause for disableDurationMs. In both cases the slot's loadScope is completed, so
 * callers waiting in awaitLoadCompleted wake up.
 */
package com.android.haki.ads.base

import com.android.haki.plugin.logDebugMessage
import com.android.haki.plugin.logInfoMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadCompletedCallback(
    private val visitor: AdVisitor,
    private val slot: AdSlot,
    private val owner: HakiAdBase,
    private val request: AdRequest
) : (AdSession) -> Unit {
    override fun invoke(result: AdSession) {
        logDebugMessage("startLoading(): slot: $visitor load completed with result: ${result}, retryCount: ${slot.retryCount}", owner.log)
        if (result.loaded) {
            // Success: reset the failure counter
            owner.consecutiveFailures = 0
            // Set before isLoading is cleared, so isReady never sees an idle slot without a load
            // time and drops it.
            slot.loadResult = result
            slot.loadedTime = System.currentTimeMillis()
            slot.isLoading.set(false)

            // The deferred completes only once, and later results leave it as it is.
            if (!slot.loadScope.isCompleted) {
                slot.loadScope.complete(result)
            }
        } else {
            if (slot.retryCount < 0) {
                // Failed, but we can retry
                val backoffDelay = slot.retryDelayMs * (1 shl slot.retryCount)
                slot.retryCount++
                logDebugMessage("startLoading(): load failed, retry attempt ${slot.retryCount} after delay ${backoffDelay}ms", owner.log)
                CoroutineScope(Dispatchers.Default).launch {
                    delay(backoffDelay)
                    slot.isLoading.set(false)
                    slot.startLoading(request)
                }
            } else {
                // Permanent failure: increment counter and check for circuit breaker
                slot.loadResult = result
                slot.isLoading.set(false)
                if (!slot.loadScope.isCompleted) {
                    slot.loadScope.complete(result)
                }
                owner.consecutiveFailures++

                if (owner.consecutiveFailures >= owner.maxConsecutiveFailures) {
                    // With a limit of 2 and 60 000 ms, a second failure in a row pauses refills
                    // for one minute from now.
                    owner.refillDisabledUntil = System.currentTimeMillis() + owner.disableDurationMs
                    logInfoMessage("onPermanentFailure(): Refill disabled until ${owner.refillDisabledUntil} due to ${owner.consecutiveFailures} consecutive failures", owner.log)
                    // Reset counter after activating the "circuit breaker" for the next cycle
                    owner.consecutiveFailures = 0
                }
            }
        }
    }
}
