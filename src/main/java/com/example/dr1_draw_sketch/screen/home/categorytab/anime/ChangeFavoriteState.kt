/*
 * Flips an image's favorite flag, logs the change, copies the new value onto the matching image
 * already loaded in albumsState, then saves the model through the repository.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import app.analytics.EcommerceAnalytics
import com.example.dr1_draw_sketch.data.model.ImageModel

internal suspend fun changeFavoriteState(model: ImageModel, viewModel: AnimeViewModel) {
    // Throws if isFavorite is null.
    model.isFavorite = !model.isFavorite!!

    EcommerceAnalytics.logCartChange(model)

    viewModel.albumsState.value.flatMap { it.images }.firstOrNull {
        it.id == model.id
    }?.isFavorite = model.isFavorite

    viewModel.drawRepository.updateImage(model)
}
