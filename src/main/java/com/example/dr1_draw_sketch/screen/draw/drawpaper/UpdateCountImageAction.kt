/*
 * Updates a remote image's count in the repository. Local images are skipped, and a null id
 * becomes 0.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import com.example.dr1_draw_sketch.data.model.ImageModel

internal suspend fun updateCountImageIfRemote(
  viewModel: DrawPaperVM,
  model: ImageModel,
) {
  if (!model.isImageLocal) {
    viewModel.repository.updateCountImage(model.id ?: 0)
  }
}
