package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.constant.SortListType
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ListImageViewModel(
    val drawRepository: DrawRepository,
    val localRepository: LocalRepositoryImpl,
    val remoteRepository: RemoteRepositoryImpl
) : SharedViewModel() {

    val images = MutableStateFlow(emptyList<ImageModel>())
    val imagesState = images.asStateFlow()

    private val _viewMode = MutableStateFlow(ViewMode.GRID_2)
    val viewModeState = _viewMode.asStateFlow()

    /**
     * Snapshot taken by sortImages; DATE restores it, and every sort starts from this order
     * instead of the current one.
     */
    private var cachedImages = listOf<ImageModel>()

    /** The list that the last sort put into images. */
    private var sortedImages: List<ImageModel>? = null

    /**
     * A null mode toggles GRID_2 and GRID_3, so GRID_2, then GRID_3, then GRID_2; LIST and the
     * staggered modes fall back to GRID_2.
     */
    fun changeViewMode(mode: ViewMode?) {
        if (mode != null) {
            _viewMode.value = mode
        } else {
            _viewMode.value =
                when (_viewMode.value) {
                    ViewMode.GRID_3 -> ViewMode.GRID_2
                    ViewMode.LIST -> ViewMode.GRID_2
                    ViewMode.GRID_2 -> ViewMode.GRID_3
                    else -> ViewMode.GRID_2
                }
        }
    }

    fun sortImages(type: SortListType) {
        // Captured again whenever images has changed since the last sort. An empty list stays
        // uncaptured and every sort yields an empty list.
        if (cachedImages.isEmpty() || images.value !== sortedImages) {
            cachedImages = images.value
        }
        when(type) {
            SortListType.DATE -> {
                images.value = cachedImages
            }

            SortListType.NAME_DESC -> {
                // The sort is stable, so equal titles keep their cached order.
                images.value = cachedImages.sortedByDescending { it.imageName }
            }

            SortListType.NAME_ASC -> {
                images.value = cachedImages.sortedBy { it.imageName }
            }
        }
        sortedImages = images.value
    }
}
