package com.example.dr1_draw_sketch.screen.draw.jalrilio

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults

/**
 * Passes the current image under the same "IMAGE_NAVIGATE" key onViewReady reads, plus the capture
 * string.
 */
class NavigateWithCaptureBlock(private val fragment: JalriLioFragment, private val imageCapture: String) {
    fun invoke() {
        fragment.navigateWithDefaults(
            destinationId = R.id.captureImageFragment,
            bundle = bundleOf(
                "IMAGE_NAVIGATE" to fragment.viewModel.image.value,
                "IMAGE_CAPTURE_NAVIGATE" to imageCapture
            )
        )
    }
}
