/*
 * Saves the current remote image and suspends the caller until the save finishes. Glide loads the
 * URL as a bitmap into a SaveImageTarget, which gets the continuation and resumes the caller.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.example.dr1_draw_sketch.shared.SaveImageTarget
import kotlin.coroutines.suspendCoroutine

suspend fun DrawPaperFragment.saveImage() = with(viewModel) {
    suspendCoroutine<Unit> { suspendCoroutine ->
        val url = imageState.value.iconRemote ?: ""
        // The name carries the current time in milliseconds, so saves made at different
        // milliseconds get different files.
        val fileName = "Image_${System.currentTimeMillis()}.jpg"
        Glide.with(app)
            .asBitmap()
            .load(url)
            .into(SaveImageTarget(
                viewScope = viewModelScope,
                onSaved = DrawPaperConsumer(this, 2),
                context = app,
                fileName = fileName,
                continuation = suspendCoroutine
            ))
    }
}
