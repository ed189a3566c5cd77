package com.example.dr1_draw_sketch.screen.draw.success

/** The success list's capture and album taps are handled by SuccessClickHandler like its other taps. */
typealias SuccessListener = SuccessClickHandler
