/*
 * Invoked with an AdSession, it asks the parent HomeFragment to open the destination containerId,
 * passing the image under the "IMAGE_NAVIGATE" bundle key.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import androidx.core.os.bundleOf
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment

class ImageNavigateCallback(
    private val fragment: TotalFragment,
    private val containerId: Int,
    private val model: ImageModel,
    private val kind: Int
) : (AdSession) -> Unit {
    /**
     * If the parent is not a HomeFragment, the safe cast gives null and nothing happens.
     */
    override fun invoke(session: AdSession) {
        (fragment.parentFragment as? HomeFragment)
            ?.navigate(
                containerId,
                bundleOf("IMAGE_NAVIGATE" to model)
            )
    }
}
