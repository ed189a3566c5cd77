package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

/**
 * Sort order by difficulty in the filter sheet; the ordinal picks the button (0 option1, 1 option2).
 */
enum class FilterByDifficultyState { EASIEST, HARDEST }
