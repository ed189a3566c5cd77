/*
 * Calls the draw repository's updateCountImage only for images that are not local, and passes 0
 * when the model has no id.
 */
package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.data.model.ImageModel

suspend fun updateCountImage(model: ImageModel, viewModel: ListImageViewModel) {
    if (!model.isImageLocal) {
        viewModel.drawRepository.updateCountImage(model.id ?: 0)
    }
}
