/*
 * Takes a path and two timing values and passes the fragment and the timings to an
 * AlbumOptionsDialogLauncher, given to AnalyticsLogger.logEvent.
 */
package com.example.dr1_draw_sketch.screen.album

import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class AlbumWorkStarter(private val fragment: AlbumFragment) : (String, Float, Float) -> Unit {
    override fun invoke(path: String, delayMs: Float, durationMs: Float) {
        AnalyticsLogger.logEvent(
            "",
            null,
            AlbumOptionsDialogLauncher(fragment, delayMs, durationMs)
        )
    }
}
