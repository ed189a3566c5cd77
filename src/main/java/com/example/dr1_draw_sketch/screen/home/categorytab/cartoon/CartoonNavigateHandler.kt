/*
 * Opens a screen for one image from the home screen, sending the image under IMAGE_NAVIGATE to the
 * destination id given at construction.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment

/**
 * Navigates to the image detail screen once the ad flow has finished.
 */
class CartoonNavigateHandler(
    private val fragment: CartoonFragment,
    private val navId: Int,
    private val imageModel: ImageModel,
    private val viewType: Int,
) : (Any?) -> Unit {

    /**
     * adResult is not read; only the constructor values matter.
     */
    override fun invoke(adResult: Any?) {
        // Both branches build the same bundle, so viewType does not change the outcome; navigation
        // happens only when the parent fragment is a HomeFragment, and otherwise the call does
        // nothing.
        if (viewType == 0 || viewType == 1 || viewType == 2 || viewType == 3) {
            val navArgs = bundleOf("IMAGE_NAVIGATE" to imageModel)
            fragment.parentFragment?.let {
                if (it is HomeFragment) {
                    it.navigate(navId, navArgs)
                }
            }
        } else {
            val navArgs = bundleOf("IMAGE_NAVIGATE" to imageModel)
            fragment.parentFragment?.let {
                if (it is HomeFragment) {
                    it.navigate(navId, navArgs)
                }
            }
        }
    }

}
