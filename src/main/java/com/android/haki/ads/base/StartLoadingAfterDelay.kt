/*
 * Waits timeoutMs, then clears the slot's loading flag on the main thread and starts a new load
 * with the request.
 */
package com.android.haki.ads.base

import com.android.haki.utils.withMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun AdSlot.startLoadingAfterDelay(
    scope: CoroutineScope,
    timeoutMs: Long,
    request: AdRequest2,
) {
    delay(timeoutMs)
    scope.withMainThread {
        isLoading.set(false)
        startLoading(request)
    }
}
