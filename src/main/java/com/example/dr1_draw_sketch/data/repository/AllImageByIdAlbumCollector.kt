/*
 * Stores one album's local images in a shared ref, then on every Success fetches that album's
 * images remotely. The remote images go to ImageByIdAlbumSaver with the same ref and id.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AllImageByIdAlbumCollector<T>(
    private val images: Ref.ObjectRef<List<ImageModel>>,
    private val repository: DrawRepository,
    private val id: Long
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Success -> {
                images.element = value.data as List<ImageModel>

                // Unlike the album collectors, this fetch has no size or emptiness check in front
                // of it.
                repository.remoteRepository.getAllImageByIdAlbum(id)
                    .collect(ImageByIdAlbumSaver<Resource<*>>(images, repository, id))
            }
            else -> {}
        }
    }
}
