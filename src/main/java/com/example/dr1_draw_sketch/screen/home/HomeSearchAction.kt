package com.example.dr1_draw_sketch.screen.home

/**
 * The filter sheet's third option (sketch images): ivSketch and its icon are highlighted.
 */
object HomeSearchAction : HomeScreenBase()
