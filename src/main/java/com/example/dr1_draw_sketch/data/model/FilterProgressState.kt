/*
 * Four progress filter values, in a fixed declaration order.
 */
package com.example.dr1_draw_sketch.data.model

enum class FilterProgressState {
    ALL,
    TODO,
    DRAWING,
    DONE
}
