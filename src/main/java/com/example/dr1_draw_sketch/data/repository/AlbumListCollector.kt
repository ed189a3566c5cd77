/*
 * On success, maps each local album to its image form and stores the result, then fetches all
 * albums remotely and collects them with AlbumInsertCollector, which saves them locally.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AlbumListCollector<T>(
    private val listAlbum: Ref.ObjectRef<List<AlbumWithImages>>,
    private val repository: DrawRepository,
) : FlowCollector<Resource<List<AlbumWithImages>>> {

    override suspend fun emit(value: Resource<List<AlbumWithImages>>) {
        if (value !is Success) return
        listAlbum.element = value.data.map {
            repository.albumMapper.mapToAlbumImage(it.album)
        }

        // A remote Success replaces the mapped list in the same reference; otherwise the mapped
        // list stays.
        repository.remoteRepository.getAllAlbum()
            .collect(AlbumInsertCollector<Any>(listAlbum, repository))
    }
}
