package com.example.dr1_draw_sketch.screen.home

/**
 * The filter sheet's first option (all images): ivAll and its icon are highlighted.
 */
object HomeFilterAction : HomeScreenBase()
