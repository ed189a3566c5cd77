/*
 * Works like fetchAlbumImages, but for trending images with the sources reversed. A successful
 * remote result is shown, and if it has five or fewer items the local trending flow goes to
 * handleTrendingResult.
 */
package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.data.model.ImageModel
import resource.Resource
import resource.Success
import kotlinx.coroutines.flow.collectLatest

suspend fun fetchTrendingImages(it: Resource<List<ImageModel>>, viewModel: ListImageViewModel) {
    when (it) {
        is Success -> {
            viewModel.images.value = it.data
            // For example, three remote images are shown first, and a local list of four or more
            // then replaces them.
            if (it.data.isNotEmpty() && it.data.size > 5) {
                // do nothing
            } else {
                viewModel.localRepository.getImageTrending().collectLatest {
                    handleTrendingResult(it, viewModel)
                }
            }
        }

        else -> {}
    }
}
