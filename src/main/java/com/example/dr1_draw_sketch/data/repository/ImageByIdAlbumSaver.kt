/*
 * Stores a remote list of one album's images in the shared ref and inserts each image locally
 * under that album id.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ImageByIdAlbumSaver<T>(
    private val images: Ref.ObjectRef<List<ImageModel>>,
    private val repository: DrawRepository,
    private val id: Long
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Success -> {
                images.element = value.data as List<ImageModel>

                images.element.forEach {
                    // The Long id is narrowed with toInt, so an id outside the Int range is passed
                    // as a different value.
                    repository.localRepository.insertAlbumImage(it, id.toInt())
                }
            }
            else -> {}
        }
    }
}
