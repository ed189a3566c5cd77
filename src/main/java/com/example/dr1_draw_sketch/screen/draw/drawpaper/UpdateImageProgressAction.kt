/*
 * Stores the new filter progress on the view model's current image, then writes that same object
 * back through the repository.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel

internal suspend fun updateImageProgress(
  viewModel: DrawPaperVM,
  state: FilterProgressState,
) {
  (viewModel.imageState.value as ImageModel).let { it.progress = state;viewModel.repository.updateImage(it) }
}
