/*
 * Serves as the logger's follow-up callback and opens the drawing detail screen, passing the model
 * in a bundle under IMAGE_NAVIGATE. Both kinds navigate the same way.
 */
package com.example.dr1_draw_sketch.screen.favorite

import androidx.core.os.bundleOf
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.ImageModel

class NavigateToDetailHandler(
    private val fragment: FavoriteFragment,
    private val model: ImageModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the argument, because the model comes from the constructor.
                p1 as AdSession
                val bundle = bundleOf(
                    "IMAGE_NAVIGATE" to model
                )
                fragment.navigateWithDefaults(R.id.drawingDetailFragment, bundle)
            }
            else -> {
                p1 as AdSession
                val bundle = bundleOf(
                    "IMAGE_NAVIGATE" to model
                )
                fragment.navigateWithDefaults(R.id.drawingDetailFragment, bundle)
            }
        }
    }
}
