/*
 * Shows the draw state on the editor binding: the recording flag picks which image clearImage
 * shows, and the elapsed seconds become an mm:ss label in tipText.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import app.databinding.AbstractEditorBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.observeDrawState(fragment: JalriLioFragment) {
    fragment.viewModel.drawState.collectLatest { state ->
        val binding = fragment.binding as AbstractEditorBinding? ?: return@collectLatest
        val ivDraw = binding.clearImage
        val isRecording = state.isRecording
        val durationSeconds = state.secondElapsed
        if (isRecording) {
            ivDraw.setImageResource(2131231322)
        } else {
            ivDraw.setImageResource(2131231355)
        }

        // Example: 125 seconds gives 02:05; 6000 gives 100:00, since %02d only pads.
        val minutes = durationSeconds / 60
        val seconds = durationSeconds % 60
        val formattedTime = String.format("%02d:%02d", minutes, seconds)
        binding.tipText.text = formattedTime
    }
}
