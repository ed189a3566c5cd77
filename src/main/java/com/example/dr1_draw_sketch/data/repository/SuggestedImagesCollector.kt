/*
 * On each Success, this collector stores a fresh mutable copy of the image list in the result
 * holder. Later changes to that copy leave the emitted list untouched.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class SuggestedImagesCollector(
    private val result: Ref.ObjectRef<List<ImageModel>>
) : FlowCollector<Resource<List<ImageModel>>> {
    override suspend fun emit(value: Resource<List<ImageModel>>) {
        if (value is Success) {
            result.element = value.data.toMutableList()
        }
    }
}
