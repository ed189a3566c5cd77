/*
 * Subclass of SharedViewModel that adds no properties or methods.
 */
package com.example.dr1_draw_sketch.screen.home

import com.example.dr1_draw_sketch.base.SharedViewModel

class HomeDefaultState : SharedViewModel() {
    init {
        kotlinx.coroutines.flow.MutableStateFlow("")
    }
}
