/*
 * Holds one Parcelable and acts on it when invoked, ignoring the invoke argument. Type 0 treats it
 * as an ImageModel and flips its favorite state through the fragment's view model. Any other type
 * treats it as an AlbumWithImages and opens destPhoto with it under "IMAGE_NAVIGATE".
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop

import android.os.Parcelable
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment

class KpopFavoriteAction(
    private val fragment: KpopFragment,
    private val parcelable: Parcelable,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val viewModel = fragment.viewModel
                val imageModel = parcelable as ImageModel
                viewModel.changeFavoriteState(imageModel)
            }

            else -> {
                (fragment.parentFragment as? HomeFragment)?.navigate(
                    destinationId = R.id.destPhoto,
                    bundle = bundleOf("IMAGE_NAVIGATE" to (parcelable as AlbumWithImages))
                )
            }
        }
    }
}
