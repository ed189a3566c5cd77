/*
 * Waits half a second, then reads the range of completely visible items from the RecyclerView's
 * layout manager. It passes that range to the callback only when both ends are non-negative.
 */
package com.example.dr1_draw_sketch.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlinx.coroutines.delay

suspend fun reportVisibleRange(
    recyclerView: RecyclerView,
    callback: (Int, Int) -> Unit,
) {
    // 等待 RecyclerView 完成布局
    delay(500)
    val layoutManager = recyclerView.layoutManager
    // Any other layout manager, or none at all, reports nothing.
    when (layoutManager) {
        is LinearLayoutManager -> {
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            if (first >= 0 && last >= 0) callback.invoke(first, last)
        }
        is StaggeredGridLayoutManager -> {
            val firstPositions = layoutManager.findFirstCompletelyVisibleItemPositions(null)
            // Each span reports its own position, so the range is the smallest first and the
            // largest last; for example, firsts [2, 0] and lasts [5, 7] report (0, 7).
            val first = firstPositions.toList().minOrNull() ?: -1

            val lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(null)
            val last = lastPositions.toList().maxOrNull() ?: -1
            if (first >= 0 && last >= 0) callback.invoke(first, last)
        }
    }
}
