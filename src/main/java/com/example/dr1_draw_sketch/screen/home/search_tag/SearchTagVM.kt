/*
 * Keeps the search-tag screen's state in a StateFlow that the UI observes. Tags come from the
 * remote API, and albums come through fetchDataAlbum, which receives the mutable flow. Each fetch
 * runs in viewModelScope and writes by copying the current state, so tags and albums update
 * independently of each other. refresh starts both fetches again.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.api.response.SearchTag
import com.example.dr1_draw_sketch.data.repository.LocalRepositoryImpl
import com.example.dr1_draw_sketch.data.repository.RemoteRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import resource.Success

class SearchTagVM(
   private val remoteRepository: RemoteRepositoryImpl,
   private val localRepository: LocalRepositoryImpl) : SharedViewModel() {
    companion object {
        private var emptyList = emptyList<SearchTag>()
    }

    private val mutableState = MutableStateFlow(
        SearchTagState(emptyList(), emptyList()))
    val state = mutableState.asStateFlow()

    fun fetchAlbums(showAds: Boolean) {
        // Albums load once: later calls return early while the list is non-empty, unless showAds
        // is true, which refresh always passes.
        if (mutableState.value.albums.isNotEmpty() && !showAds) return
        viewModelScope.launch {
            fetchDataAlbum(remoteRepository,mutableState)
        }
    }

    /** Loads the search tags shown in the tag pager. */
    fun fetchSearchTag() {
        viewModelScope.launch {
            remoteRepository.apiRepository.getAllSearchTag().collect {
                // Any emission other than Success is ignored, so the previous tags stay in place.
                if (it is Success<*>) mutableState.value = mutableState.value.copy(tags = it.data as List<SearchTag>)
            }
        }
    }

    /** Pull to refresh: tags and albums again. */
    fun refresh() {
        fetchSearchTag()
        fetchAlbums(true)
    }

}
