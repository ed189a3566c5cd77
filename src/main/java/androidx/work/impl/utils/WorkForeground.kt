/*
 * Runs workForegroundBlock on the coroutine dispatcher made from the task executor's d executor,
 * but only when the spec's q flag is set and the device is below Android 12; in every other case
 * it returns without doing anything.
 */
package androidx.work.impl.utils

import android.content.Context
import android.os.Build
import androidx.work.Logger
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

val TAG: String = Logger.tagWithPrefix("WorkForegroundRunnable")

suspend fun workForeground(
    context: Context,
    spec: S2.q_2,
    worker: androidx.work.r_2,
    foregroundUpdater: p_2,
    taskExecutor: T2.a_2,
) {
    val isExpedited: Boolean = spec.q
    val isBelowS: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
    // Only needed before Android 12 (API 31).
    if (isExpedited && isBelowS) {
        val executor = (taskExecutor as T2.b_2).d
        withContext(executor.asCoroutineDispatcher()) {
            workForegroundBlock(worker, spec, foregroundUpdater, context)
        }
    }
}
