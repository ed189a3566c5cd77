package com.example.dr1_draw_sketch.screen.draw.jalrilio

/**
 * How the traced image is drawn over the preview: as it is, in grey tones, or with its
 * background removed.
 */
enum class ImageEffectState {
    ORIGINAL,
    MONOCHROME,
    TRANSPARENT,
}
