/*
 * Handles one local album result. On success it shows those images at once. If there are five or
 * fewer, it also collects the remote album flow and passes each emission to handleAlbumResult.
 */
package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import resource.Resource
import resource.Success
import kotlinx.coroutines.flow.collectLatest

suspend fun fetchAlbumImages(it: Resource<AlbumWithImages>, album: AlbumWithImages, viewModel: ListImageViewModel) {
    when (it) {
        is Success -> {
            viewModel.images.value = it.data.images
            // Six or more cached images skip the remote request, while an empty list or one of
            // five falls through to it.
            if (it.data.images.isNotEmpty() && it.data.images.size > 5) {
                // do nothing here
            } else {
                // collectLatest keeps this call suspended while the remote flow runs.
                viewModel.remoteRepository.getImageByAlbum(album.album).collectLatest {
                    @Suppress("UNCHECKED_CAST")
                    handleAlbumResult(it as Resource<AlbumWithImages>, viewModel)
                }
            }
        }

        else -> {}
    }
}
