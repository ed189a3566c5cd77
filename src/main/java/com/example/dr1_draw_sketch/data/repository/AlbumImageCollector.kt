package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlinx.coroutines.flow.FlowCollector

class AlbumImageCollector<T>(
    private val downstream: FlowCollector<Resource<List<ImageModel>>>
) : FlowCollector<Resource<List<ImageModel>>> {

    /**
     * Every non-Success value, a loading state or a failure with its cause, reaches downstream as
     * it is.
     */
    override suspend fun emit(value: Resource<List<ImageModel>>) {
        if (value is Success) {
            val images = value.data
            downstream.emit(Success(images))
        } else {
            downstream.emit(value)
        }
    }
}
