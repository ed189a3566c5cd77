/*
 * Reapplies a loaded drawable to ivImage. It skips when the binding, a ready image or the drawable
 * is missing. It hides the view for 500 ms, applies the drawable only if the image is still ready,
 * then shows the view either way.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.graphics.drawable.Drawable
import android.view.View
import kotlinx.coroutines.delay

class OnLoadImageDoneBlock(private val fragment: JalriLioFragment, private val drawable: Drawable?) {
    suspend fun invoke() {
        val binding = fragment.binding ?: return
        if (!binding.ivImage.isImageReady) return
        val image = drawable ?: return
        binding.ivImage.visibility = View.INVISIBLE
        delay(500)
        if (binding.ivImage.isImageReady) {
            binding.ivImage.applyDrawable(true, image)
        }
        binding.ivImage.visibility = View.VISIBLE
    }
}
