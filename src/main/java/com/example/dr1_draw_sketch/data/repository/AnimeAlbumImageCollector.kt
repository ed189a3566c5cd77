package com.example.dr1_draw_sketch.data.repository

import resource.ExceptionResult
import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlinx.coroutines.flow.FlowCollector

class AnimeAlbumImageCollector<T>(
    private val downstream: FlowCollector<Resource<List<ImageModel>>>
) : FlowCollector<Resource<AlbumWithImages>> {

    /**
     * This unwraps the album to its image list only. Any non-Success value is replaced by one
     * generic error, so downstream never sees the real cause.
     */
    override suspend fun emit(value: Resource<AlbumWithImages>) {
        if (value is Success) {
            val images = value.data.images
            downstream.emit(Success(images))
        } else {
            downstream.emit(ExceptionResult(Exception("Error")))
        }
    }
}
