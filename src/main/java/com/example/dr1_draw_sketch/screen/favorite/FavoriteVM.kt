/*
 * Keeps two observable image lists for the favorite screen and feeds them from repositories.
 * initData launches one collector per list, and a non-Success result leaves that list unchanged.
 * changeFavoriteState marks matching entries in both lists, re-emits them, toggles the model's own
 * flag, persists it and logs it. It then calls initData again, which starts fresh collectors. All
 * work runs in viewModelScope, so it ends when the view model is cleared.
 */
package com.example.dr1_draw_sketch.screen.favorite

import app.analytics.EcommerceAnalytics
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import resource.Success

class FavoriteVM(
    private val drawRepository: DrawRepository,
    private val localRepository: LocalRepositoryImpl,
    remoteRepository: RemoteRepositoryImpl,
) : SharedViewModel() {
    /**
     * Filled in initData from localRepository.getImageFavorite.
     */
    private val _savedDrawings = MutableStateFlow<List<ImageModel>>(emptyList())
    val savedDrawings: StateFlow<List<ImageModel>> = _savedDrawings.asStateFlow()
    /**
     * Filled in initData from drawings whose progress state is DRAWING.
     */
    private val _savedDrawingFavorite = MutableStateFlow<List<ImageModel>>(emptyList())
    val savedDrawingFavorite: StateFlow<List<ImageModel>> = _savedDrawingFavorite.asStateFlow()

    override fun onCleared() {
    }


    /**
     * Every call starts two more collectors, and each one replaces its list only on Success.
     */
    fun initData() {
        viewModelScope.launch {
            drawRepository.getImageByProgress(FilterProgressState.DRAWING).collectLatest { it ->
                if (it is Success) {
                    _savedDrawingFavorite.value = it.data
                }
            }
        }

        viewModelScope.launch {
            localRepository.getImageFavorite().collectLatest { it ->
                if (it is Success) {
                    _savedDrawings.value = it.data
                }
            }
        }
    }

    fun updateCountImage(model: ImageModel) {
        viewModelScope.launch {
            // A null id is sent as 0; for example, a remote model with id null triggers
            // updateCountImage(0).
            if (!model.isImageLocal) drawRepository.updateCountImage(model.id ?: 0)
        }
    }

    fun changeFavoriteState(model: ImageModel) {
        viewModelScope.launch {
            // Entries match by imageName, and the first match is set to true whatever the model's
            // current flag is.
            val findFavorite =
                _savedDrawings.value.firstOrNull { it.imageName == model.imageName }
            findFavorite?.isFavorite = true
            var listFavorite = _savedDrawings.value
            listFavorite = listFavorite.toMutableList()
            _savedDrawings.emit(listFavorite)
            val findDrawing =
                _savedDrawingFavorite.value.firstOrNull { it.imageName == model.imageName }
            findDrawing?.isFavorite = true
            var listDrawing = _savedDrawingFavorite.value
            listDrawing = listDrawing.toMutableList()
            _savedDrawingFavorite.emit(listDrawing)
            // Toggle: true becomes false, and any other value becomes true.
            model.isFavorite = model.isFavorite != true
            // Persisting happens before the analytics log and before the lists are reloaded
            // through initData.
            localRepository.updateImage(model)
            EcommerceAnalytics.logCartChange(model)
            initData()
        }
    }
}
