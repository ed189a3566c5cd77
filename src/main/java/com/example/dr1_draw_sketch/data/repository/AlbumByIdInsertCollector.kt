/*
 * Stores a successful album list in the shared reference, then inserts each album with its images
 * locally, one call per album; any non-success value is skipped, leaving the reference unchanged.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AlbumByIdInsertCollector<T>(
    private val listAnimeAlbum: Ref.ObjectRef<List<AlbumWithImages>>,
    private val repository: DrawRepository,
) : FlowCollector<Resource<List<AlbumWithImages>>> {

    override suspend fun emit(value: Resource<List<AlbumWithImages>>) {
        if (value !is Success) return
        listAnimeAlbum.element = value.data
        listAnimeAlbum.element.forEach {
            repository.localRepository.insertAlbumImage(it)
        }
    }
}
