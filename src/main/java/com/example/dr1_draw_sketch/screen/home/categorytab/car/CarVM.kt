/*
 * Holds the car album list and a loading flag as state flows; fetchAlbum and changeFavoriteState
 * in this package read and write them.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car

import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CarVM(val repository: DrawRepository) : SharedViewModel() {

    val mutableAlbums = MutableStateFlow<List<AlbumWithImages>>(emptyList())
    val albums: StateFlow<List<AlbumWithImages>> = mutableAlbums.asStateFlow()

    /**
     * Starts as true, so the screen shows loading until fetchAlbum gets its first result or fails.
     */
    val mutableLoading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

}
