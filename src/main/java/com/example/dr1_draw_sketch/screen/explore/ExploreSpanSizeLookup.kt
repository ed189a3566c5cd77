package com.example.dr1_draw_sketch.screen.explore

import F3.b_2

class ExploreSpanSizeLookup(
    private val fragment: ExploreFragment,
    private val spanCount: Int
) : b_2(5) {
    override fun r(position: Int): Int {
        val adapter = fragment.adapter
        // Ad rows span all columns, and other items take one. A position out of range gives null,
        // so it takes one.
        return if (adapter.items.getOrNull(position) == adapter.adTag) spanCount else 1
    }
}
