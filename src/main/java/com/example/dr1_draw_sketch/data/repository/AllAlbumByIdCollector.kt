/*
 * Collects a local album-with-images list for one id into a shared ref. When that list is empty,
 * it fetches the albums for the same id from the remote repository and passes them to
 * AlbumByIdInsertCollector, which gets the same ref.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AllAlbumByIdCollector<T>(
    private val listAnimeAlbum: Ref.ObjectRef<List<AlbumWithImages>>,
    private val repository: DrawRepository,
    private val id: Long
) : FlowCollector<Resource<*>> {
    /**
     * Only Success values do anything; any other Resource is ignored and the ref keeps its
     * previous value.
     */
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Success -> {
                listAnimeAlbum.element = value.data as List<AlbumWithImages>

                // Nothing stored locally yet: fetch from the remote source
                if (listAnimeAlbum.element.isEmpty()){
                    repository.remoteRepository.getAllAlbumById(id)
                        .collect(AlbumByIdInsertCollector<Any>(listAnimeAlbum, repository))
                }
            }
            else -> {}
        }
    }
}
