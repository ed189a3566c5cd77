/*
 * Collects the uploaded album's image flow from the repository and replaces the UI state's image
 * list with each successful, non-empty result.
 */
package com.example.dr1_draw_sketch.screen.album

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.flow.collectLatest
import resource.Success

/**
 * Fetch images from album id 9999 ("uploaded") and update UI state.
 */
internal suspend fun fetchUploadedAlbum(viewModel: AlbumVM) {
    viewModel.drawRepository.getImageByAlbum(
        AlbumModel(
            id = 9999,
            name = "uploaded"
        )
    ).collectLatest { albumResult ->
        if (albumResult is Success) {
            (albumResult.data as AlbumWithImages).images?.let { uploadedImages ->
                if (uploadedImages.isNotEmpty()) {
                    // Failures and null or empty results leave the previous images in place rather
                    // than clearing them.
                    viewModel._uiState.value = viewModel._uiState.value.copy(images = uploadedImages)
                }
            }
        }
    }
}
