/*
 * Builds the callback that runs after an ad step for a car item: position 0 toggles an image's
 * favorite state, and any other position opens the album in primaryFragment.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import kotlinx.coroutines.launch

internal fun CarFragment.CarActionHandler(
    parcelable: Parcelable, position: Int
): Function1<Any, Unit> = {
    when (position) {
        0 -> {
            val imageModel = parcelable as ImageModel
            // changeFavoriteState suspends, so it is launched in viewModelScope instead of running
            // inline in the callback.
            viewModel.viewModelScope.launch {
                viewModel.changeFavoriteState(imageModel)
            }
            Unit
        }

        else -> {
            (parentFragment as? HomeFragment)?.navigate(
                R.id.primaryFragment, bundleOf("IMAGE_NAVIGATE" to (parcelable as AlbumWithImages))
            )
        }
    }
}
