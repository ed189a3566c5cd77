/*
 * Writes a remote album-with-images result into the shared ref, then persists it through the local
 * repository; non-Success values change nothing.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ImageByAlbumSaver<T>(
    private val result: Ref.ObjectRef<AlbumWithImages>,
    private val repository: DrawRepository
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value){
            is Success -> {
                // The ref is set before the insert, so it holds the remote data even if the local
                // write throws.
                result.element = value.data as AlbumWithImages

                repository.localRepository.insertAlbumImage(value.data as AlbumWithImages)
            }
            else -> {}
        }
    }
}
