/*
 * Toggles an image's favorite flag in both the given model and the matching entry in UI state,
 * then logs the change and persists it.
 */
package com.example.dr1_draw_sketch.screen.album

import app.analytics.EcommerceAnalytics
import com.example.dr1_draw_sketch.data.model.ImageModel

/**
 * Update the favorite flag of the model and persist the change.
 */
internal suspend fun changeFavoriteStateAction(model: ImageModel, viewModel: AlbumVM) {
    val existingImage = viewModel._uiState.value.images.find { it.imageName == model.imageName }
    // A null flag counts as not favorite, so null becomes true.
    val newFavorite = (model.isFavorite != true)
    existingImage?.isFavorite = newFavorite
    model.isFavorite = newFavorite

    EcommerceAnalytics.firebaseAnalytics
    EcommerceAnalytics.logCartChange(model)
    viewModel.drawRepository.updateImage(model)
}
