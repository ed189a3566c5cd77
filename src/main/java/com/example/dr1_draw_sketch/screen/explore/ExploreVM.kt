/*
 * Holds the Explore grid's list and view mode as state flows. `fetchData` collects the
 * repository's image flow and, on each success, filters out the images. It then launches a rebuild
 * that stores them with recommended albums appended. Favorite toggles and count updates mutate or
 * persist single images through the repository. All work runs in `viewModelScope`.
 */
package com.example.dr1_draw_sketch.screen.explore

import app.analytics.EcommerceAnalytics
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import resource.Success

class ExploreVM(
    private val drawRepository: DrawRepository,
    localRepository: LocalRepositoryImpl,
    remoteRepository: RemoteRepositoryImpl
) : SharedViewModel() {

    // Holds images mixed with appended recommendation items
    private val _images = MutableStateFlow<List<Any>>(emptyList())
    val images = _images.asStateFlow()

    /**
     * Exposed mutable, so callers can switch the layout; it starts at `STAGGERED_2`.
     */
    val viewModeState = MutableStateFlow<ViewMode>(ViewMode.STAGGERED_2)
    val viewMode = viewModeState.asStateFlow()

    fun changeFavoriteState(image: ImageModel) {
        viewModelScope.launch {
            // Flips the flag on the passed object, then copies it onto the list entry with the
            // same id. The list reference is unchanged, so `images` does not emit.
            image.isFavorite = !image.isFavorite!!
            EcommerceAnalytics.logCartChange(image)
            (_images.value.find { it is ImageModel && it.id == image.id } as ImageModel?)?.isFavorite =
                image.isFavorite
            // Persists only after both in-memory copies agree.
            drawRepository.updateImage(image)
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            // Only `Success` states are handled; other states are ignored.
            drawRepository.getAllImage().collectLatest { state ->
                if (state is Success) {
                    try {
                        // filterIsInstance hands on a copy of the images, so later changes to the
                        // emitted collection do not reach the rebuild.
                        val fixedList = state.data.filterIsInstance<ImageModel>()
                        // The rebuild runs in its own launched coroutine, so `collectLatest`
                        // cancelling this block does not cancel an earlier rebuild.
                        getDataFromImageAndAlbum(fixedList)
                    } catch (e: Exception) {
                        // Catches failures from filtering or launching here; errors thrown inside
                        // the launched rebuild are not caught by this block.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    fun getDataFromImageAndAlbum(imageList: List<ImageModel>) {
        viewModelScope.launch {
            // Replaces the whole list, so the state flow emits when the new list differs from the
            // old one.
            _images.value =
                drawRepository.getImageWithAppendRecommendAlbum(imageList)
        }
    }

    fun updateCountImage(image: ImageModel) {
        viewModelScope.launch {
            // Local images are never counted. A missing id is sent as 0.
            if (!image.isImageLocal) {
                drawRepository.updateCountImage(image.id ?: 0)
            }
        }
    }
}
