/*
 * Collects flashEnabled from the fragment's view model and restyles the settings icon and hint
 * text on every emission. observe() suspends for as long as the flow keeps emitting, so it has to
 * be launched from a coroutine. It does nothing while the fragment's binding is null.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import androidx.core.content.ContextCompat

import com.example.dr1_draw_sketch.R

import kotlinx.coroutines.flow.collect

class EnabledObserver(private val fragment: JalriLioFragment) {
    suspend fun observe() {
        // A value that arrives while binding is null is dropped, not queued, so the view shows it
        // only if the flow emits again.
        fragment.viewModel.flashEnabled.collect { state ->
            fragment.binding?.apply {
                // Flash on shows the check icon, off shows refresh; hintText colour follows the
                // same flag.
                if (state)
                    settingsImage.setImageResource(R.drawable.ic_check)
                else
                    settingsImage.setImageResource(R.drawable.ic_refresh)

                hintText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        if(state) R.color.color_default_bg else R.color.color_default_text_2
                    )
                )

            }
        }
    }
}
