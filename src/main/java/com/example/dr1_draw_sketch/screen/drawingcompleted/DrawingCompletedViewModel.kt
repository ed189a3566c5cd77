/*
 * Holds state for the drawing-completed screen: albums starts empty and loading starts true until
 * fetchAlbum fills the list or fails.
 */
package com.example.dr1_draw_sketch.screen.drawingcompleted

import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DrawingCompletedViewModel(
    val repository: DrawRepository
) : SharedViewModel() {
    /**
     * Public and mutable so the extension functions can write it; views read albums.
     */
    val albumsState = MutableStateFlow<List<AlbumWithImages>>(emptyList())
    val albums: StateFlow<List<AlbumWithImages>> = albumsState.asStateFlow()

    val loadingState = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()
}
