package com.example.dr1_draw_sketch.screen.home.search_tag

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import resource.Success

/**
 * Loads the albums of the search landing into state; results other than Success leave it as is.
 */
internal suspend fun fetchDataAlbum(remoteRepository: RemoteRepositoryImpl, state: MutableStateFlow<SearchTagState>) {
    remoteRepository.getAllAlbum().collect {
        if (it is Success<*>) state.value = state.value.copy(albums = it.data as List<AlbumWithImages>)
    }
}
