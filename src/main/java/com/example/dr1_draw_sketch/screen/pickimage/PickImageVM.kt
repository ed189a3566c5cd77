/*
 * Holds the pick-image screen state as StateFlows: scanned albums, visible image paths, loading
 * and processing flags, and a permission flag. loadImagesFromDevice scans albums on the IO
 * dispatcher and flattens every album into the path list. setDataByFolderName then narrows that
 * list to one album or restores all of them. Scanning does nothing until setHasPermission(true)
 * has been called.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import android.content.Context
import androidx.lifecycle.viewModelScope
import media.ImageScanner
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.AlbumImage
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PickImageVM(private val drawRepository: DrawRepository) : SharedViewModel() {
    private val _albums = MutableStateFlow<List<AlbumImage>>(emptyList())
    val albumsFlow: StateFlow<List<AlbumImage>> = _albums.asStateFlow()

    private val _localImagePaths = MutableStateFlow<List<String>>(emptyList())
    val localImagePathsFlow: StateFlow<List<String>> = _localImagePaths.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isProcessing = MutableStateFlow(false)
    val isProcessingFlow: StateFlow<Boolean> = _isProcessing.asStateFlow()

    private val _hasPermission = MutableStateFlow(false)
    val hasPermission: StateFlow<Boolean> = _hasPermission

    fun setHasPermission(value: Boolean) {
        _hasPermission.value = value
    }

    fun setLoading(value: Boolean) {
        _isLoading.value = value
    }

    fun loadImagesFromDevice(context: Context) {
        if (!_hasPermission.value) return
        try {
            _isLoading.value = true
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // A null scan result becomes an empty list.
                    _albums.value = ImageScanner.scanAlbums(context) ?: emptyList()
                    // Reads albumsFlow just after it was assigned, so the paths match the fresh
                    // scan. For example, albums with 3 and 2 images give 5 paths. A null image
                    // becomes an empty string, so each image still keeps one entry.
                    _localImagePaths.value =
                        albumsFlow.value.flatMap { it.localImages?.map { it?.path ?: "" } ?: emptyList() }
                    _isLoading.value = false
                } catch (e: Exception) {
                    _isLoading.value = false
                    e.printStackTrace()
                }
                }

        } catch (e: Exception) {
            _isLoading.value = false
            e.printStackTrace()
        }
    }

    fun setDataByFolderName(folderName: String) {
        viewModelScope.launch {
            // That literal label selects the combined view. Any other name with no matching album
            // leaves the list empty.
            if (folderName != "All your file") {
                val album = _albums.value.find { it.name == folderName }
                _localImagePaths.value = album?.localImages?.map { it?.path ?: "" }
                    ?: emptyList()
            } else {
                _localImagePaths.value =
                    albumsFlow.value.flatMap { it.localImages?.map { it?.path ?: "" } ?: emptyList() }
            }
        }
    }

    /**
     * onDone runs in viewModelScope only after insertNewImage returns, so the caller can navigate
     * once the insert call completes.
     */
    fun addImage(imageModel: ImageModel, onDone: () -> Unit) {
        viewModelScope.launch {
            drawRepository.insertNewImage(imageModel)
            onDone()
        }
    }
}
