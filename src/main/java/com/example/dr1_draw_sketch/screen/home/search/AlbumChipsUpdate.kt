package com.example.dr1_draw_sketch.screen.home.search

import android.annotation.SuppressLint
import app.adapters.ChipListAdapter as MixedListAdapter
import com.example.dr1_draw_sketch.data.model.AlbumWithImages

/**
 * Fills the search screen's album chips (MixedListAdapter built from two helpers, whose rows are
 * the CharSequence list in data) with the album names; a chip's name is the keyword it searches.
 */
@SuppressLint("NotifyDataSetChanged")
fun MixedListAdapter.updateItems(albums: List<AlbumWithImages>) {
    val names = data as ArrayList<CharSequence>
    names.clear()
    names.addAll(albums.map { it.album.name })
    notifyDataSetChanged()
}
