package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The anime tab's albums of one category and the anime albums; fetchAlbum and fetchAnimeAlbum
 * fill them. Loading starts true and is cleared by the album load.
 */
class AnimeViewModel(
    val drawRepository: DrawRepository,
    val localRepository: LocalRepositoryImpl,
    val remoteRepository: RemoteRepositoryImpl
) : SharedViewModel() {
    /** The category whose albums are loaded. */
    var page = 0L

    val albumsState = MutableStateFlow<List<AlbumWithImages>>(emptyList())
    val albumsFlow = albumsState.asStateFlow()

    val animeAlbums = MutableStateFlow<List<AnimeAlbumModel>>(emptyList())
    val animeAlbumsFlow = animeAlbums.asStateFlow()

    val loading = MutableStateFlow(true)
    val loadingFlow = loading.asStateFlow()

    /** Reloads the albums of category id and the anime albums. */
    fun refresh(id: Long) {
        page = id
        loading.value = true
        viewModelScope.launch { fetchAlbum(this@AnimeViewModel) }
        viewModelScope.launch { fetchAnimeAlbum(this@AnimeViewModel) }
    }
}
