/*
 * Resolves albums of one type into a shared result reference: a successful local value is taken
 * directly, while any other value starts a remote fetch whose successful data overwrites the
 * reference through AlbumResultCaptureCollector.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AlbumByTypeCollector<T>(
    private val result: Ref.ObjectRef<List<AlbumWithImages>>,
    private val repository: DrawRepository,
    private val type: AlbumType,
    private val isFetchNew: Boolean?,
) : FlowCollector<Resource<List<AlbumWithImages>>> {

    override suspend fun emit(value: Resource<List<AlbumWithImages>>) {
        // This runs once per emitted value, so a local Loading value also starts a remote fetch.
        if (value is Success) {
            result.element = value.data
        } else {
            // Local lookup gave no result, so fall back to the remote source.
            repository.remoteRepository.getAlbumByType(type, isFetchNew)
                .collect(AlbumResultCaptureCollector<Any>(result))
        }
    }
}
