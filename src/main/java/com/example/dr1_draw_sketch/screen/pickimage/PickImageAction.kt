/*
 * Runs one fragment action chosen by actionId: 0 loads device images, 1 clears the permission
 * flag, 2 goes back, and any other id opens the draw screen tagged with this screen's id.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseFragment

class PickImageAction(
    private val fragment: PickImageFragment,
    private val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> fragment.viewModel.loadImagesFromDevice(fragment.requireContext())
            1 -> fragment.viewModel.setHasPermission(false)
            2 -> fragment.navigateBack()
            else -> fragment.navigate(
                R.id.eDrawImage,
                bundleOf("NAVIGATE_ID" to R.id.p_pickImage)
            )
        }
    }
}
