package com.example.dr1_draw_sketch.screen.draw.success

import app.analytics.EcommerceAnalytics
import com.example.dr1_draw_sketch.data.model.ImageModel

suspend fun ImageModel.changeFavoriteState(viewModel: SuccessViewModel) {
    // Throws if isFavorite is null. The flipped value is logged and saved.
    isFavorite = !isFavorite!!
    EcommerceAnalytics.run { logCartChange(this@changeFavoriteState) }
    viewModel.repository.updateImage(this)
}
