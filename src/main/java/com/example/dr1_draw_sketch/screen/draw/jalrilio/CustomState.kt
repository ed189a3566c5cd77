package com.example.dr1_draw_sketch.screen.draw.jalrilio

/**
 * Which tool panel of a draw screen is open. Every state carries the image opacity (0..1), so
 * switching panels keeps it.
 */
open class CustomState(val scale: Float)

/** No panel open. */
class CustomStateNone(scale: Float = 0.5f) : CustomState(scale)

/** The opacity panel is open. */
class CustomStateSelected(scale: Float) : CustomState(scale)

/** The record panel is open. */
class RecordStateSelected(scale: Float) : CustomState(scale)

/** The album (more images) panel is open. */
class AlbumStateSelected(scale: Float) : CustomState(scale)
