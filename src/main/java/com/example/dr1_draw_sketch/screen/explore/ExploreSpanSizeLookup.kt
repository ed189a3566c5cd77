/*
 * Makes the adapter's ad placeholder span the whole grid row while every other item takes one
 * column.
 */
package com.example.dr1_draw_sketch.screen.explore

import androidx.recyclerview.widget.GridLayoutManager

class ExploreSpanSizeLookup(
    private val fragment: ExploreFragment,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = fragment.adapter
        // `getOrNull` turns an out-of-range position into null instead of throwing; with
        // `spanCount` 2, an ad at position 4 gets 2.
        return if (adapter.items.getOrNull(position) == adapter.adTag) spanCount else 1
    }
}
