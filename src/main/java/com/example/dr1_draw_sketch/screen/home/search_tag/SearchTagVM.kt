package com.example.dr1_draw_sketch.screen.home.search_tag

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SearchTagVM(
   private val remoteRepository: RemoteRepositoryImpl,
   private val localRepository: LocalRepositoryImpl) : SharedViewModel() {
    companion object {
        private var emptyList = emptyList<TagModel>()
    }

    private val mutableState = MutableStateFlow(
        SearchTagState(emptyList(), emptyList()))
    val state = mutableState.asStateFlow()

    fun fetchAlbums(showAds: Boolean) {
        if (mutableState.value.albums.isNotEmpty() && !showAds) return
        viewModelScope.launch {
            fetchDataAlbum(remoteRepository,mutableState)
        }
    }

}
