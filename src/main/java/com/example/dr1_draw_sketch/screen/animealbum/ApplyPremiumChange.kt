package com.example.dr1_draw_sketch.screen.animealbum

import com.example.dr1_draw_sketch.data.model.ImageModel

/**
 * Removes premium status locally and persists the change.
 */
suspend fun AnimeAlbumViewModel.changePremiumState(image: ImageModel) {
    // Matched by name rather than identity, so the displayed entry is updated even when it is a
    // different instance from image.
    imagesState.value.firstOrNull { it.imageName == image.imageName }?.let {
        it.isPremium = false
    }
    image.isPremium = false
    drawRepository.updateImage(image)
}
