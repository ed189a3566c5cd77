/*
 * Handles a fragment result by copying its "image_path" string into iconPathState on the
 * SuccessFragment's view model.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import android.os.Bundle

/**
 * Handles fragment results carrying an image path.
 */
class ImagePathListener(
    private val instance: SuccessFragment
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val result = bundle.getString("image_path")
        // If the key is missing, the value is null and iconPathState keeps its old value.
        result?.let { path ->
            instance.viewModel.iconPathState.value = path
        }
    }
}
