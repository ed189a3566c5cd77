/*
 * Builds the callback used after an ad on the car screen: it opens actionId in the parent
 * HomeFragment, with the image stored under "IMAGE_NAVIGATE".
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment

internal fun CarFragment.CarNavigateHandler(
    actionId: Int, imageModel: ImageModel, position: Int
): Function1<Any, Unit> = {
    val action = actionId
    when (position) {
        // If the parent is not a HomeFragment, the as? cast yields null and no navigation happens.
        0 -> {
            (parentFragment as? HomeFragment)?.navigate(
                action, bundleOf("IMAGE_NAVIGATE" to imageModel)
            )
        }

        1 -> {
            (parentFragment as? HomeFragment)?.navigate(
                action, bundleOf("IMAGE_NAVIGATE" to imageModel)
            )
        }

        2 -> {
            (parentFragment as? HomeFragment)?.navigate(
                action, bundleOf("IMAGE_NAVIGATE" to imageModel)
            )
        }

        3 -> {
            (parentFragment as? HomeFragment)?.navigate(
                action, bundleOf("IMAGE_NAVIGATE" to imageModel)
            )
        }
        else -> {
            (parentFragment as? HomeFragment)?.navigate(
                action, bundleOf("IMAGE_NAVIGATE" to imageModel)
            )
        }
    }
}
