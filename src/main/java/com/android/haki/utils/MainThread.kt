/*
 * Runs a suspending block on Dispatchers.Main, suspending the caller until it completes.
 */
package com.android.haki.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.mainThread(
    block: suspend CoroutineScope.() -> Unit
) {
    withContext(Dispatchers.Main) { block() }
}
