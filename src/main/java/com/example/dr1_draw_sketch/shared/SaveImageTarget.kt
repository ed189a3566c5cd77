package com.example.dr1_draw_sketch.shared

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.dr1_draw_sketch.MainApplication
import com.example.dr1_draw_sketch.screen.draw.drawpaper.DrawPaperConsumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Glide target that saves the loaded bitmap under fileName in viewScope, hands the saved path to
 * onSaved and then resumes continuation. A failed load resumes it at once, so the caller never
 * waits forever.
 */
class SaveImageTarget(
    private val viewScope: CoroutineScope,
    private val onSaved: DrawPaperConsumer,
    private val context: MainApplication,
    private val fileName: String,
    private val continuation: Continuation<Unit>,
) : CustomTarget<Bitmap>() {

    private var finished = false

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        finished = true
        viewScope.launch {
            saveDownloadedImage(onSaved, context, resource, fileName, continuation)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        finished = true
        continuation.resume(Unit)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        if (!finished) {
            finished = true
            continuation.resume(Unit)
        }
    }
}
