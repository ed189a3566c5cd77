/*
 * On a Success, this collector publishes the received images into the shared holder and then
 * inserts each one into the local repository. Every other value is ignored.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class InsertNewImagesCollector(private val listImageModel: Ref.ObjectRef<List<ImageModel>>, private val repository: DrawRepository): FlowCollector<Resource<List<ImageModel>>> {
    override suspend fun emit(value: Resource<List<ImageModel>>) {
        if (value !is Success) return
        // The holder is set before any insert, so it already has the list if an insert throws.
        listImageModel.element = value.data
        value.data.forEach {
            repository.localRepository.insertNewImage(it)
        }
    }
}
