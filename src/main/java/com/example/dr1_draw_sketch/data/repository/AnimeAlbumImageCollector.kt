package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlinx.coroutines.flow.FlowCollector

class AnimeAlbumImageCollector<T>(
    private val downstream: FlowCollector<Resource<List<ImageModel>>>
) : FlowCollector<Resource<AlbumWithImages>> {

    /**
     * This unwraps the album to its image list only. Any non-Success value, which carries no
     * album, reaches downstream as it is.
     */
    override suspend fun emit(value: Resource<AlbumWithImages>) {
        if (value is Success) {
            val images = value.data.images
            downstream.emit(Success(images))
        } else {
            @Suppress("UNCHECKED_CAST")
            downstream.emit(value as Resource<List<ImageModel>>)
        }
    }
}
