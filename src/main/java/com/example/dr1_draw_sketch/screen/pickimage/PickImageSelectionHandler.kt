/*
 * Completes an image choice. When navigateId equals R.id.p_eDrawImage, the path is saved through
 * the view model and the screen goes back. Otherwise it navigates to navigateId carrying a new
 * ImageModel.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.data.model.ImageModel

class PickImageSelectionHandler(
    private val fragment: PickImageFragment,
    private val imagePath: String
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val navigateId = fragment.navigateId
        if (navigateId == R.id.p_eDrawImage) {
            // Going back waits until the insert coroutine calls onDone.
            fragment.viewModel.addImage(ImageModel(null, iconLocal = imagePath)) {
                PickImageAction(fragment, 2).invoke()
            }
        } else {
            fragment.navigate(
                navigateId,
                bundleOf("IMAGE_NAVIGATE" to ImageModel(null, iconLocal = imagePath))
            )
        }
    }
}
