/*
 * Replaces the shown list with a trending result only when the result is longer. Unlike
 * handleAlbumResult it stores nothing locally, and it is not a suspend function.
 */
package com.example.dr1_draw_sketch.screen.listimage

import com.example.dr1_draw_sketch.data.model.ImageModel
import resource.Resource
import resource.Success

fun handleTrendingResult(it: Resource<List<ImageModel>>, viewModel: ListImageViewModel) {
    when (it) {
        is Success -> {
            if (it.data.size > viewModel.images.value.size) {
                viewModel.images.value = it.data
            }
        }

        else -> {}
    }
}
