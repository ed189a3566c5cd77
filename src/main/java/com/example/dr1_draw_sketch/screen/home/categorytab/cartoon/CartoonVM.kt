/*
 * Holds the cartoon tab's data as state flows. fetchAlbum loads albums from the repository on the
 * IO dispatcher, filling the album list, a flat list of their images and a loading flag. The
 * favorite toggle keeps that image list in step by id.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asStateFlow

class CartoonVM @Inject constructor(
    internal val repository: DrawRepository,
) : SharedViewModel() {

    /**
     * Not exposed as a read-only flow; it mirrors every image of the loaded albums.
     */
    internal val _images = MutableStateFlow<List<ImageModel>>(emptyList())

    internal val _albums = MutableStateFlow<List<AlbumWithImages>>(emptyList())
    val albumList = _albums.asStateFlow()

    /**
     * Starts true and turns false after the first emission or a failed load.
     */
    internal val _isLoading = MutableStateFlow(true)
    val isLoading = _isLoading.asStateFlow()

    /**
     * Passed to getAllAlbumById as the key of the albums to load; starts at 0.
     */
    var lastUpdateTime = 0L

    /** Loads the albums of category lastUpdateTime in the view model's scope. */
    fun fetchAlbum() {
        viewModelScope.launch(Dispatchers.IO) { fetchAlbumRoutine() }
    }


}
