package com.example.dr1_draw_sketch.screen.listimage

/**
 * How an image list is laid out: the album list's 2- or 3-column grid or list, and the explore
 * grid's 2- or 3-column staggered layout.
 */
enum class ViewMode {
    GRID_2,
    GRID_3,
    LIST,
    STAGGERED_2,
    STAGGERED_3,
}
