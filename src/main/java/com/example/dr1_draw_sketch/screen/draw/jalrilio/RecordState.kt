package com.example.dr1_draw_sketch.screen.draw.jalrilio

/**
 * Recording state of the trace screen: whether a video is being recorded and for how many seconds.
 */
data class RecordState(
    val isRecording: Boolean = false,
    val secondElapsed: Long = 0L,
)
