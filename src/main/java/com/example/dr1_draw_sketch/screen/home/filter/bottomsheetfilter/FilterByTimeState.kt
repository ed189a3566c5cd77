package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter

/**
 * Sort order by time in the filter sheet; the ordinal picks the button (0 option3, 1 option4).
 */
enum class FilterByTimeState { NEWEST, OLDEST }
