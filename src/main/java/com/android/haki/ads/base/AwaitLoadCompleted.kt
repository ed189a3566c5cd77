/*
 * Waits up to timeoutMs for the slot's load to finish; on timeout it builds a TIMEOUT error
 * session and passes either result to onCompleted.
 */
package com.android.haki.ads.base

import kotlinx.coroutines.withTimeoutOrNull

private suspend fun AdSlot.awaitLoadCompleted(
    timeoutMs: Long,
    adBase: AdBase,
    onCompleted: (AdSession) -> Unit
) {
    val result: AdSession =
        withTimeoutOrNull(timeoutMs) {
            loadScope.await()
        } ?: AdSession(adBase).apply {
            error = ErrorCode.TIMEOUT
        }
    onCompleted(result)
}
