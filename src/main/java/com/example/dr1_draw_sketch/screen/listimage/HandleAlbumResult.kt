/*
 * Accepts a remote album result only when it has more images than are shown now, and caches it
 * locally before updating the list.
 */
package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import resource.Resource
import resource.Success

suspend fun handleAlbumResult(it: Resource<AlbumWithImages>, viewModel: ListImageViewModel) {
    when (it) {
        is Success -> {
            // Equal or shorter results, such as 4 against 4, are dropped.
            if (it.data.images.size > viewModel.images.value.size) {
                viewModel.localRepository.insertAlbumImage(it.data)
                viewModel.images.value = it.data.images
            }
        }

        else -> {}
    }
}
