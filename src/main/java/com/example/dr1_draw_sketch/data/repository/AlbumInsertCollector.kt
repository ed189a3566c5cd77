/*
 * Stores a successful album list in the shared reference and inserts each entry's album locally;
 * non-success values are ignored.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AlbumInsertCollector<T>(
    private val listAlbum: Ref.ObjectRef<List<AlbumWithImages>>,
    private val repository: DrawRepository,
) : FlowCollector<Resource<List<AlbumWithImages>>> {

    override suspend fun emit(value: Resource<List<AlbumWithImages>>) {
        if (value !is Success) return
        listAlbum.element = value.data
        listAlbum.element.forEach {
            // Only the album record is inserted here; this collector does not insert the album's
            // images.
            repository.localRepository.insertNewAlbum(it.album)
        }
    }
}
