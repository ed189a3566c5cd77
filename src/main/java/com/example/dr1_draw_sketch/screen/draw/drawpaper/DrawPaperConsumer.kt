/*
 * One-argument callback whose kind picks the casts: kind 0 sets a background colour, kind 1 flips
 * the zoom image and ignores the value, and any other kind stores an icon path.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import app.databinding.AbstractHomeBinding

class DrawPaperConsumer(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> (target as AbstractHomeBinding).backgroundView.setBackgroundColor(p1 as Int)
      1 -> {
        (target as AbstractHomeBinding).zoomImage.flipImage(null, null)
      }
      else -> (target as DrawPaperVM).imageState.value.apply { this.iconLocal = p1 as String }
    }
  }
}
