/*
 * Chooses the image source for an album. Ids -1 and 9999 that already carry images are shown
 * directly. Id 26 reads the remote trending flow, and every other album reads the local album
 * flow.
 */
package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.flow.collectLatest

suspend fun fetchImageByCategory(album: AlbumWithImages, viewModel: ListImageViewModel) {
    if ((album.album.id == -1 || album.album.id == 9999) && !album.images.isNullOrEmpty()) {
        // The isNullOrEmpty check above already ensures a non-empty list here.
        viewModel.images.value = album.images ?: emptyList()
        return
    } else {
        if (album.album.id != 26) {
            viewModel.localRepository.getImageByAlbum(album.album).collectLatest {
                fetchAlbumImages(it, album, viewModel)
            }
        } else {
            viewModel.remoteRepository.getImageTrending().collectLatest {
                fetchTrendingImages(it, viewModel)
            }
        }
    }
}
