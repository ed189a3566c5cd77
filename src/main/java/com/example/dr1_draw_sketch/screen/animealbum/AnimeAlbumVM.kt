package com.example.dr1_draw_sketch.screen.animealbum

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.settings.RemoteSettings

class AnimeAlbumVM(
    val drawRepository: DrawRepository,
    val localRepository: LocalRepositoryImpl,
    remote: RemoteRepositoryImpl
) : SharedViewModel() {

    private val _albumState = MutableStateFlow(AnimeAlbumModel())
    val albumStateFlow = _albumState.asStateFlow()

    private val _imagesState = MutableStateFlow(listOf<ImageModel>())
    val imagesStateFlow = _imagesState.asStateFlow()
    var previousImages: List<AlbumWithImages> = listOf()

    private val _categoriesState = MutableStateFlow(listOf<AlbumWithImages>())
    val categoriesStateFlow = _categoriesState.asStateFlow()
    var categories: List<AnimeAlbumModel> = listOf()

    /** The writable flows behind the three states, for initAlbum and fetchAlbumAnime. */
    val albumState get() = _albumState
    val imagesState get() = _imagesState
    val categoriesState get() = _categoriesState

    // The album counts as saved when its id is in the stored list or the user is premium
    val isAlbumSaved get() = RemoteSettings.homeTrendingAlbumSort.split(",")
        .contains(albumStateFlow.value.albumId.toString()) || RemoteSettings.isPremiumSubscribed

    /**
     * Adds this album's id to the stored list if missing, then clears premium on every loaded
     * image, both in the database and in the emitted list.
     */
    fun applyPremiumChange() {
        var value = _albumState.value.albumId.toString()
        val addedProducts = RemoteSettings.homeTrendingAlbumSort
        // Skips the write when the id is already stored, so repeated calls do not duplicate it.
        // Subscribers also count as saved, so their list stays unchanged.
        if (isAlbumSaved.not()) {
            if (addedProducts.isNotEmpty())
                // The newest id goes first. With stored "3,1" and album 7 the result is "7,3,1".
                // An empty list becomes just "7" with no leading comma.
                value = addedProducts.plus(",").plus(value)
            RemoteSettings.homeTrendingAlbumSort = value
        }

        // Each database write is launched separately, so this loop returns before any of them
        // finish.
        imagesStateFlow.value.forEach {
            changePremiumState(it)
        }
        _albumState.value = _albumState.value.copy()
        // The emitted list is updated right away and does not wait for the database writes.
        _imagesState.value = imagesStateFlow.value.map { it.copy(isPremium = false) }

    }

    fun changePremiumState(image: ImageModel) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the stored copy gets isPremium = false. The ImageModel passed in is not
            // modified.
            drawRepository.updateImage(image.copy(isPremium = false))
        }
    }
}
