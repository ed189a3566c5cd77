/*
 * Exposes the album list and loading flag as read-only StateFlows, which fetchAlbum fills from the
 * repository's flow for albumId. It also toggles an image's favorite state and saves the change.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop

import app.analytics.EcommerceAnalytics
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.google.firebase.crashlytics.FirebaseCrashlytics
import resource.Success

class KpopVM(
    private val drawRepository: DrawRepository,
    localRepositoryImpl: LocalRepositoryImpl,
    remoteRepositoryImpl: RemoteRepositoryImpl
) : SharedViewModel() {
    private val pagingRequest = PagingRequest(
        start = 0,
        limit = 10
    )
    private val mutableImageList = MutableStateFlow(listOf<ImageModel>())
    private val albumList = MutableStateFlow(listOf<AlbumWithImages>())
    val albumListState = albumList.asStateFlow()
    /**
     * Starts true, so observers see loading until the first emission or a failure.
     */
    private val loading = MutableStateFlow(true)
    val loadingState = loading.asStateFlow()
    /**
     * Read when the fetchAlbum coroutine starts, so it must be set before fetchAlbum is called.
     */
    @JvmField
    var albumId = 6L

    fun changeFavoriteState(image: ImageModel) {
        viewModelScope.launch {
            // isFavorite must be non-null here; the image is changed in place before it is logged,
            // then the new value is copied to the entry with the same id in mutableImageList and
            // saved.
            image.isFavorite = !image.isFavorite!!
            EcommerceAnalytics.logCartChange(image)
            mutableImageList.value.find { it.id == image.id }?.isFavorite = image.isFavorite
            drawRepository.updateImage(image)
        }
    }

    fun fetchAlbum() {
        viewModelScope.launch {
            try {
                drawRepository.getAllAlbumById(albumId).collectLatest {
                    if (it is Success) {
                        albumList.value = it.data
                    }
                    // Set false on every emission, not just Success, so an error result also ends
                    // loading and leaves the previous list in place.
                    loading.value = false
                }
            } catch (error: CancellationException) {
                // Rethrown so that cancellation of viewModelScope is not recorded as a crash or
                // treated as a failed load.
                throw error
            } catch (error: Exception) {
                // Loading also ends when collection fails.
                FirebaseCrashlytics.getInstance().recordException(error)
                loading.value = false
            }
        }
    }
}
