package com.example.dr1_draw_sketch.screen.draw.drawpaper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

// Ticks once per second; after ten ticks marks the view model as initialized and cancels the scope
internal suspend fun runTickLoop(
  viewModel: DrawPaperVM,
  scope: CoroutineScope,
) {
  viewModel.initialized = false
  var i = 0
  while (true) {
    i++
    delay(1000L)
    // Checked after each delay, so initialized becomes true about ten seconds (ten ticks of 1000
    // ms) in.
    if (i >= 10) {
      viewModel.initialized = true
      scope.cancel()
    }
  }
}
