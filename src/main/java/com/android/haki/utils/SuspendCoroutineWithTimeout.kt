/*
 * Suspending CoroutineScope extension with no parameters whose empty body returns at once.
 */
package com.android.haki.utils

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.suspendCoroutineWithTimeout(
) {

}
