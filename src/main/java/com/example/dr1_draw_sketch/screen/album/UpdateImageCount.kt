package com.example.dr1_draw_sketch.screen.album

import com.example.dr1_draw_sketch.data.model.ImageModel

/**
 * Update the image count in the repository for non-local images.
 */
internal suspend fun updateImageCount(model: ImageModel, viewModel: AlbumVM) {
    if (!model.isImageLocal) {
        // A null id is sent as 0.
        viewModel.drawRepository.updateCountImage(model.id ?: 0)
    }
}
