/*
 * Keeps the draw-option screen's selected image and a list of images mixed with recommend albums,
 * both exposed as read-only StateFlows. updateImage sets the selection and fills the list from the
 * repository; the other two methods write image changes back through the repository inside
 * viewModelScope.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resource.Success

class DrawOptionVM(
    private val repository: DrawRepository,
    localRepository: LocalRepositoryImpl
) : SharedViewModel() {

    /**
     * Holds a default ImageModel until updateImage runs; click handler codes 5 and 7 read this
     * value.
     */
    private val _selectedImage = MutableStateFlow(ImageModel())
    val selectedImage: StateFlow<ImageModel> = _selectedImage.asStateFlow()

    // Holds images mixed with appended recommend albums
    private val _imageList = MutableStateFlow<List<Any>>(emptyList())
    val imageList: StateFlow<List<Any>> = _imageList.asStateFlow()

    fun updateImage(image: ImageModel) {
        _selectedImage.value = image
        viewModelScope.launch {
            // collectLatest cancels an unfinished block when the repository emits again, so only
            // the newest response reaches the list.
            repository.getAllImage().collectLatest { response ->
                when (response) {
                    is Success -> {
                        // Non-image entries are dropped before the repository appends recommend
                        // albums; any response other than Success leaves the list unchanged.
                        val images = response.data.filterIsInstance<ImageModel>()
                        val listImageWithRecommend = repository.getImageWithAppendRecommendAlbum(images)
                        _imageList.emit(listImageWithRecommend)
                    }

                    else -> {}
                }
            }
        }
    }

    fun updateCountImage(imageModel: ImageModel) {
        viewModelScope.launch {
            // Local images are never counted, and an image with a null id is sent as 0.
            if (!imageModel.isImageLocal) {
                repository.updateCountImage(imageModel.id ?: 0)
            }
        }
    }

    fun changeFavoriteState(model: ImageModel) {
        viewModelScope.launch {
            // isFavorite must be non-null or this throws; the passed model is changed in place,
            // and then a list entry with the same id, if any, gets the new value before the model
            // is saved.
            model.isFavorite = !model.isFavorite!!
            (_imageList.value.find { it is ImageModel && it.id == model.id } as ImageModel?)?.let { item ->
                item.isFavorite = model.isFavorite
            }
            repository.updateImage(model)
        }
    }
}
