/*
 * Navigates from the draw-option screen when called with an AdSession, which it ignores. Code 0
 * treats data as an ImageModel, counts it through the view model and opens image detail. Any other
 * code treats data as an AlbumWithImages and opens the album screen. DrawOptionClickHandler builds
 * code 0 for image clicks and code 1 for recommend clicks.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption

import android.os.Parcelable
import androidx.core.os.bundleOf
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel

class DrawOptionNavigator(
    private val fragment: DrawOptionFragment,
    private val data: Parcelable,
    private val type: Int
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        when (type) {
            0 -> {
                val viewModel = fragment.viewModel
                // Data of the wrong type throws on the cast.
                val image = data as ImageModel
                viewModel.updateCountImage(image)
                fragment.navigateWithDefaults(
                    R.id.action_drawOptionFragment_to_imageDetailFragment,
                    bundleOf("IMAGE_NAVIGATE" to image)
                )
            }

            else -> {
                val album = data as AlbumWithImages
                fragment.navigateWithDefaults(
                    R.id.action_drawOptionFragment_to_allUnlockAlbumFragment,
                    bundleOf("IMAGE_NAVIGATE" to album)
                )
            }
        }
    }
}
