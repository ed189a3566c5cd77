/*
 * Collects the view model's flag and applies it to three places at once: the undo icon, the
 * preview's lock, and the label colour. The view updates only while the fragment's binding exists,
 * and emissions that arrive without a binding are lost.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import androidx.core.content.ContextCompat

import com.example.dr1_draw_sketch.R

import kotlinx.coroutines.flow.collect

class LockObserver(private val fragment: JalriLioFragment) {
    suspend fun observe() {
        fragment.viewModel.flag.collect { flag ->
            fragment.binding?.apply {
                if (flag)
                    undoImage.setImageResource(R.drawable.ic_undo)
                else
                    undoImage.setImageResource(R.drawable.ic_undo_enable)

                // The icon and the preview's lock are driven by the same value, so the two cannot
                // drift apart.
                previewImage.setLock(flag)

                labelText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if(flag) R.color.color_default_bg else R.color.color_default_text_2
                    )
                )
            }
        }
    }
}
