/*
 * Stores a Success image list in the shared holder. If that list is empty, it falls back to the
 * local repository's trending images, which TrendingImagesCollector writes into the same holder.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class LocalTrendingCollector (private val listImageModel: Ref.ObjectRef<List<ImageModel>>, private val repository: DrawRepository): FlowCollector<Resource<List<ImageModel>>> {

    override suspend fun emit(value: Resource<List<ImageModel>>) {
        if (value is Success) {
            listImageModel.element = value.data
            if (value.data.isEmpty()) {
                repository.localRepository.getImageTrending().collect(TrendingImagesCollector(listImageModel))
            }
        }
    }
}
