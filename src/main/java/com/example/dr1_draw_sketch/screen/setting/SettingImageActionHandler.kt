package com.example.dr1_draw_sketch.screen.setting

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateTo
import com.example.dr1_draw_sketch.data.model.ImageModel

// Runs the follow-up for an image tapped on the settings screen: toggle favorite or open it.
class SettingImageActionHandler(private val fragment: SettingFragment, private val image: ImageModel, private val actionType: Int) : (Any) -> Unit {
    override fun invoke(event: Any) {
        when (actionType) {
            0 -> {
                val vm = fragment.viewModel
                vm.changeFavoriteState(image)
            }
            else -> {
                // Every actionType except 0 opens details; the destination must read the image
                // under "IMAGE_NAVIGATE".
                fragment.navigateTo(R.id.imageDetailFragment, bundleOf("IMAGE_NAVIGATE" to image))
            }
        }
    }
}
