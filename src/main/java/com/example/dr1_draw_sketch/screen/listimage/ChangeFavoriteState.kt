/*
 * Flips the image's favorite flag, logs it, copies the new flag onto the matching list entry in
 * the view model, and saves the model through the draw repository.
 */
package com.example.dr1_draw_sketch.screen.listimage

import app.analytics.EcommerceAnalytics
import com.example.dr1_draw_sketch.data.model.ImageModel

suspend fun changeFavoriteState(model: ImageModel, viewModel: ListImageViewModel) {
    model.isFavorite = !model.isFavorite!!
    EcommerceAnalytics.run { logCartChange(model) }
    val index = viewModel.images.value.indexOfFirst { it.id == model.id }
    // If no entry matches, indexOfFirst returns -1 and getOrNull skips the copy.
    viewModel.images.value.getOrNull(index)?.apply { this.isFavorite = model.isFavorite }
    viewModel.drawRepository.updateImage(model)
}
