package com.example.dr1_draw_sketch.screen.home

/**
 * The filter sheet's second option (color images): ivColor and its icon are highlighted.
 */
object HomeSortAction : HomeScreenBase()
