/*
 * Stores the image list from each Success emission in a reference the caller owns, so the caller
 * can read it once collection finishes.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class TrendingImageCollector(private val result: Ref.ObjectRef<List<ImageModel>>) : FlowCollector<Resource<List<ImageModel>>> {
    override suspend fun emit(value: Resource<List<ImageModel>>) {
        // Loading and failure values are dropped, so the last list stored stays in place.
        if (value is Success) {
            result.element = value.data
        }
    }
}
