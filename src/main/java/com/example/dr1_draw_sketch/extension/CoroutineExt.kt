/*
 * Launches the block in the receiver scope and returns its Job.
 */
package com.example.dr1_draw_sketch.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchSafe(
    block: suspend () -> Unit
): Job = launch {
    block()
}
