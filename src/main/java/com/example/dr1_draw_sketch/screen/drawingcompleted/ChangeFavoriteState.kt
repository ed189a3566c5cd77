/*
 * Flips an image's favorite flag and copies the new flag onto every cached image with the same id
 * across all albums. It then saves the image through the repository.
 */
package com.example.dr1_draw_sketch.screen.drawingcompleted

import com.example.dr1_draw_sketch.data.model.ImageModel

suspend fun ImageModel.changeFavoriteState(viewModel: DrawingCompletedViewModel) {
    // A null flag throws here.
    isFavorite = !isFavorite!!
    // Matching images are updated in place; the album objects themselves are kept.
    viewModel.albumsState.value = viewModel.albumsState.value.map { albumWithImage ->
        albumWithImage.images.map { imageModel ->
            imageModel.apply {
                if (imageModel.id == this@changeFavoriteState.id) {
                    imageModel.isFavorite = this@changeFavoriteState.isFavorite
                }
            }
        }
        albumWithImage
    }
    viewModel.repository.updateImage(this)
}
