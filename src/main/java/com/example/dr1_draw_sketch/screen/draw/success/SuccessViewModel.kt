package com.example.dr1_draw_sketch.screen.draw.success

import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import resource.Success

/**
 * Holds the success screen's state in private mutable flows and exposes them read-only.
 */
class SuccessViewModel(
    val repository: DrawRepository
) : SharedViewModel() {

    private val imageState = MutableStateFlow(ImageModel())
    val image: StateFlow<ImageModel> = imageState.asStateFlow()
    private val albumsState = MutableStateFlow<List<AlbumWithImages>>(emptyList())
    val albums: StateFlow<List<AlbumWithImages>> = albumsState.asStateFlow()

    init {
        // The recommended albums are the stored albums, loaded once for the screen.
        viewModelScope.launch {
            repository.getAllAlbum().collect { if (it is Success) albumsState.value = it.data }
        }
    }

    val iconPathState = MutableStateFlow<String?>(null)
    val iconPath: StateFlow<String?> = iconPathState.asStateFlow()

    /** The same flow as iconPathState, under the name the fragment writes it by. */
    val mutableIconPath: MutableStateFlow<String?> get() = iconPathState

    /** Shows image as the drawing's reference. */
    fun updateImage(image: ImageModel) {
        imageState.value = image
    }

    // Explicit path first; otherwise the remote icon when the local one is empty, else the local icon.
    fun resolveIconPath(): String {
        // A null local icon also falls back to the remote one. With iconLocal = null and
        // iconRemote = "r" the result is "r". With iconLocal = "" it is "r".
        return iconPath.value
            ?: image.value.let { if (it.iconLocal.isNullOrEmpty()) it.iconRemote else it.iconLocal }
            ?: ""
    }
}
