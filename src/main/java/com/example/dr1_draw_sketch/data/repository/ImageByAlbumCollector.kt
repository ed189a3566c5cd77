package com.example.dr1_draw_sketch.data.repository

import resource.Failure
import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ImageByAlbumCollector<T>(
    private val result: Ref.ObjectRef<AlbumWithImages>,
    private val album: AlbumModel,
    private val repository: DrawRepository
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        // The size check reads the incoming data, not the ref's current value.
        when {
            // Use the local data only when it already holds enough images or is the special album
            value is Success && ((value.data as AlbumWithImages).images.size > 5 || album.id == 9999) -> {
                result.element = value.data as AlbumWithImages
            }
            // Failures are dropped; the ref keeps its previous value.
            value is Failure -> {

            }
            else -> {
                repository.remoteRepository.getImageByAlbum(album).collect(
                    ImageByAlbumSaver<Resource<*>>(result, repository)
                )
            }
        }
    }
}
