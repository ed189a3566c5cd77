/*
 * Restyles the effect picker and reloads the image each time the view model's effect changes. Each
 * value picks one loader extension, which draws the current image into ivImage and reports back
 * through fragment.onLoadImageDone. The same branch then sets background and text color on the
 * three caption views. The image is read once per effect value, so this collector does not reload
 * when only the image changes.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import androidx.core.content.ContextCompat
import com.example.dr1_draw_sketch.databinding.FragmentDrawSketchBinding
import com.example.dr1_draw_sketch.extension.loadImageModel
import com.example.dr1_draw_sketch.extension.loadModelMonochrome
import com.example.dr1_draw_sketch.extension.loadModelRemoveBackground
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.observeEffectState(fragment: JalriLioFragment) {
    // collectLatest cancels an earlier block still suspended when a newer effect arrives.
    fragment.viewModel.effectState.collectLatest { state ->
        val binding =
            fragment.binding as FragmentDrawSketchBinding? ?: return@collectLatest
        // tvSketch, tvOutline and tvBackground are local names for captionText, valueText and
        // footerText; the branches below use only these names.
        val imageView = binding.ivImage
        val tvSketch = binding.captionText
        val tvOutline = binding.valueText
        val tvBackground = binding.footerText
        // Snapshot of the current image at the moment this effect arrives, handed to whichever
        // loader the branch picks.
        val uri = fragment.viewModel.image.value

        // The button of the current effect gets the highlighted background and text color
        when (state) {
            // ORIGINAL highlights tvSketch. Every branch sets all three buttons, since the previous
            // state's highlight stays on the views otherwise.
            ImageEffectState.ORIGINAL -> {
                // ORIGINAL uses the plain loadImageModel; onLoadImageDone receives whatever the
                // loader passes to p.
                imageView.loadImageModel(
                    uri,
                    p = { fragment.onLoadImageDone(it) },
                )
                // Selected style is background 2131230967 with white2 text; unselected is
                // 2131231008 with horizontal_line_dot, as on the next two views.
                tvSketch.setBackgroundResource(2131230967)
                tvSketch.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.example.dr1_draw_sketch.R.color.white2,
                    ),
                )
                tvOutline.setBackgroundResource(2131231008)
                tvOutline.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.example.dr1_draw_sketch.R.color.horizontal_line_dot,
                    ),
                )
                tvBackground.setBackgroundResource(2131231008)
                tvBackground.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.example.dr1_draw_sketch.R.color.horizontal_line_dot,
                    ),
                )
            }

            // TRANSPARENT loads through loadModelRemoveBackground and selects tvBackground, so
            // footerText is the highlighted view.
            ImageEffectState.TRANSPARENT -> {
                imageView.loadModelRemoveBackground(
                    uri,
                    p = { fragment.onLoadImageDone(it) },
                )
                tvSketch.setBackgroundResource(2131231008)
                tvSketch.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.example.dr1_draw_sketch.R.color.horizontal_line_dot,
                    ),
                )
                tvOutline.setBackgroundResource(2131231008)
                tvOutline.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.example.dr1_draw_sketch.R.color.horizontal_line_dot,
                    ),
                )
                tvBackground.setBackgroundResource(2131230967)
                tvBackground.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.example.dr1_draw_sketch.R.color.white2,
                    ),
                )
            }

            // MONOCHROME loads through loadModelMonochrome and selects tvOutline; a new
            // ImageEffectState value would need its own branch here with a loader and a selected
            // view.
            ImageEffectState.MONOCHROME -> {
                imageView.loadModelMonochrome(uri, p = { fragment.onLoadImageDone(it) })
                tvSketch.setBackgroundResource(2131231008)
                tvSketch.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.example.dr1_draw_sketch.R.color.horizontal_line_dot,
                    ),
                )
                tvOutline.setBackgroundResource(2131230967)
                tvOutline.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.example.dr1_draw_sketch.R.color.white2,
                    ),
                )
                tvBackground.setBackgroundResource(2131231008)
                tvBackground.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.example.dr1_draw_sketch.R.color.horizontal_line_dot,
                    ),
                )
            }
        }
    }
}
