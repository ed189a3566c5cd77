package com.example.dr1_draw_sketch.screen.album

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch

// Mode 0 counts the use of the image and opens the drawing screen, any other mode toggles its favorite state.
class AlbumImageActionHandler(
    private val fragment: AlbumFragment,
    private val imageModel: ImageModel,
    private val mode: Int
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        val viewModel = fragment.viewModel
        when (mode) {
            0 -> {
                // The count is written in the background, and navigation does not wait for it.
                viewModel.viewModelScope.launch {
                    updateImageCount(
                        imageModel,
                        viewModel
                    )
                }
                fragment.navigateWithDefaults(
                    R.id.action_global_draw_sketch_screen,
                    bundleOf("IMAGE_NAVIGATE" to imageModel)
                )
            }
            else -> {
                // Writes the opposite of the favorite flag the model had when this handler was
                // built.
                viewModel.viewModelScope.launch {
                    changeFavoriteStateAction(
                        imageModel,
                        viewModel
                    )
                }
            }
        }
    }
}
