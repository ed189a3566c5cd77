package com.example.dr1_draw_sketch.screen.draw.drawoption

import androidx.recyclerview.widget.GridLayoutManager
import com.example.dr1_draw_sketch.base.BaseViewModelFragment
import com.example.dr1_draw_sketch.screen.draw.success.SuccessFragment

class DrawOptionSpanSizeLookup(
    private val fragment: BaseViewModelFragment<*, *, *>,
    private val type: Int
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        when (type) {
            0 -> {
                val adapter = (fragment as DrawOptionFragment).drawOptionAdapter
                // Positions are offset by one from items. Position 0 is a leading item,
                // positions 1 to size map to items[position - 1], and size + 1 is a trailing
                // item. The trailing item is wide only with at least 30 entries, so with 30 items
                // position 31 gets 2 spans.
                return when {
                    position == 0 -> 2
                    position == adapter.items.size + 1 && adapter.items.size >= 30 -> 2
                    position > 0 && position <= adapter.items.size
                            && adapter.items[position - 1] == adapter.adTag -> 2

                    else -> 1
                }
            }

            else -> {
                // Same rules for SuccessFragment's adapter, matched against adViewTag. Any
                // other fragment type throws on the cast.
                val successFragment = (fragment as SuccessFragment)
                val adapter = successFragment.successAdapter
                return when {
                    position == 0 -> 2
                    position == adapter.items.size + 1 && adapter.items.size >= 30 -> 2
                    position > 0 && position <= adapter.items.size
                            && adapter.items[position - 1] == adapter.adViewTag -> 2

                    else -> 1
                }
            }
        }

    }
}
