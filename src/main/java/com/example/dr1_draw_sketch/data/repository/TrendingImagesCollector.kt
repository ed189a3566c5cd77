/*
 * Keeps the image list from the latest Success in the shared holder, replacing any earlier value.
 * Non-Success values leave the holder as it was.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class TrendingImagesCollector(private val listImageModel: Ref.ObjectRef<List<ImageModel>>): FlowCollector<Resource<List<ImageModel>>> {
    override suspend fun emit(value: Resource<List<ImageModel>>) {
        if (value is Success) {
            listImageModel.element = value.data
        }
    }
}
