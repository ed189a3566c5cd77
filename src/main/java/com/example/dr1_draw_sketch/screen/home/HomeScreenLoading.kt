package com.example.dr1_draw_sketch.screen.home

/**
 * The filter sheet's option before one is chosen: none of the three options is highlighted.
 */
object HomeScreenLoading : HomeScreenBase()
