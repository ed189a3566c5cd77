package com.example.dr1_draw_sketch.screen.album

/**
 * Which device media the album screen lists: the image paths (PHOTO) or the video paths (VIDEO).
 */
enum class MyRecordState { PHOTO, VIDEO }
