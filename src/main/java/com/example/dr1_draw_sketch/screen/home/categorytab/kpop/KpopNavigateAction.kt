/*
 * Ignores its argument and, when the parent is a HomeFragment, navigates to the stored destination
 * id with the stored image under "IMAGE_NAVIGATE"; otherwise invoking it does nothing.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop

import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment

class KpopNavigateAction(
    private val fragment: KpopFragment,
    private val id: Int,
    private val imageModel: ImageModel,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        (fragment.parentFragment as? HomeFragment)?.navigate(
            destinationId = id, bundle = bundleOf("IMAGE_NAVIGATE" to imageModel)
        )
    }
}
