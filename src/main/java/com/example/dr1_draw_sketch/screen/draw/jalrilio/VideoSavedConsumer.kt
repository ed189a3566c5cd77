/*
 * Passes the output file path of a finished video recording to a JalriLioActionCallback and
 * ignores all other recording events.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.net.Uri
import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer

class VideoSavedConsumer(val callback: JalriLioActionCallback) : Consumer<VideoRecordEvent> {

    override fun accept(event: VideoRecordEvent) {
        if (event is VideoRecordEvent.Finalize) {
            val uri = event.outputResults.outputUri
            // An empty output URI leads to no callback; exceptions from the callback are printed
            // and not rethrown.
            if (uri != Uri.EMPTY) {
                try {
                    callback.invoke(uri.path.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
