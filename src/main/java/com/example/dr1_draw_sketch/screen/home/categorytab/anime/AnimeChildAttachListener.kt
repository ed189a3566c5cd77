/*
 * Finds the album a just-attached RecyclerView row shows by reading the hosting tab fragment's
 * view-model list at the row's adapter position, then logs a view event under a Home_ screen name.
 * The fragment must be the class that kind selects, or the casts fail.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import album.Album
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EcommerceAnalytics
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.screen.home.categorytab.cartoon.CartoonFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.KpopFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.total.TotalFragment

/**
 * Reports each album row of a home tab as it comes on screen (view_item_list through
 * logViewAlbum). kind picks the tab: 1 cartoon, 2 kpop, 3 total. Rows that show no album (header,
 * ads, images) report nothing.
 */
class AnimeChildAttachListener(private val fragment: Fragment, private val kind: Int) :
    RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        // A view whose parent is not a RecyclerView has no position, so nothing is logged.
        val position = (view.parent as? RecyclerView)?.getChildAdapterPosition(view) ?: return
        // A row whose adapter position is not yet known is skipped.
        if (position == RecyclerView.NO_POSITION) return
        val album: AlbumWithImages? = when (kind) {
            1 -> (fragment as CartoonFragment).viewModel.albumList.value.getOrNull(position)
            // The kpop list is read one behind the adapter. Adapter position 1 shows
            // albumListState item 0, and position 0 gives index -1, which getOrNull turns into
            // null, so nothing is logged.
            2 -> (fragment as KpopFragment).viewModel.albumListState.value.getOrNull(position - 1)
            else -> ((fragment as TotalFragment).viewModel.categoryItems.value.getOrNull(position) as? Album)?.albumWithImages
        }
        val screen = when (kind) {
            1 -> "Home_" + (fragment as CartoonFragment).getCategoryName()
            2 -> "Home_" + (fragment as KpopFragment).nameCategory
            else -> "Home_Total"
        }
        album?.let { EcommerceAnalytics.logViewAlbum(it, screen) }
    }

    /**
     * Detaching logs nothing, so a row scrolled off and back on is logged again each time it
     * attaches.
     */
    override fun onChildViewDetachedFromWindow(view: View) {}
}
