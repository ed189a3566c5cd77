/*
 * Plays a short intro on the rating dialog's stars by setting starStep to -1 through -5, one step
 * every 150 ms on the main thread, and then setting it back to 0. If anything sets starStep above
 * 0, both the stepping and the final reset stop.
 */
package com.android.haki.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.animateStars(dialog: RatingDialogFragment) {
    for (i in 1 until 6) {
        // The same checks run again inside withContext because starStep can change, or the job can
        // be cancelled, while the thread switches.
        if (!isActive || dialog.starStep > 0) break
        withContext(Dispatchers.Main) {
            if (isActive && dialog.starStep <= 0) {
                dialog.starStep = -i
                dialog.refreshStars()
            }
        }
        delay(150)
    }
    // The reset happens only if starStep is still negative, so a positive value set during the run
    // is never overwritten.
    if (isActive && dialog.starStep < 0) {
        withContext(Dispatchers.Main) {
            if (isActive && dialog.starStep < 0) {
                dialog.starStep = 0
                dialog.refreshStars()
            }
        }
    }
}
