/*
 * Loads the anime categories and then all albums, keeping albums whose id matches some category's
 * albumId. It stores both lists for initAlbum to reuse and shows up to three random matches other
 * than the current album.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import resource.Success
import kotlinx.coroutines.flow.collectLatest

suspend fun AnimeAlbumViewModel.fetchAlbumAnime() {
    // With collectLatest, a new category emission cancels the inner album collection and restarts
    // it.
    localRepository.getAllAnimeAlbum().collectLatest { animeAlbumState ->
        if (animeAlbumState is Success) {
            categories = animeAlbumState.data

            localRepository.getAllAlbum().collectLatest { albumState ->
                if (albumState is Success) {
                    val animeNames = animeAlbumState.data.map { it.albumId }
                    previousImages = albumState.data
                        .filter { album -> animeNames.contains(album.album.id) }
                    val currentAlbumId = albumStateFlow.value.albumId
                    val displayList = previousImages
                        .filter { album -> album.album.id != currentAlbumId } // Skip the current
                        .shuffled()
                        .take(3)
                    categoriesState.value = displayList
                }
            }
        }
    }
}
