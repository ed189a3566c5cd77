/*
 * Streams suggestions for the model's id, or 0 when it is null, into imagesState, keeping only
 * Success results. It suspends until the flow ends.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import resource.Success
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun updateImage(
  viewModel: DrawPaperVM,
  model: ImageModel,
) {
  viewModel.repository.getImageSuggestByImageId(model.id ?: 0).collectLatest { resource ->
    if (resource is Success) viewModel.imagesState.value = resource.data
  }
}
