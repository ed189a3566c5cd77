package com.example.dr1_draw_sketch.screen.home.search_tag

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay

/**
 * Loops until the calling coroutine is cancelled, advancing one page at a time and wrapping from
 * the last page to the first.
 */
suspend fun autoScrollPager(pager: ViewPager2) {
    var currentItem: Int

    delay(3000)
    while (true) {
        currentItem = pager.currentItem
        // An empty adapter still wraps around a single page instead of dividing by zero
        pager.setCurrentItem((currentItem + 1) % (pager.adapter?.itemCount ?: 1).coerceAtLeast(1), true)
        delay(3000) // Delay before scrolling to the next item
    }
}
