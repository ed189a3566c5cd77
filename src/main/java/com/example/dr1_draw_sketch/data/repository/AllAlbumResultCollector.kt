/*
 * Copies each successful album list into the given reference, replacing what was there; other
 * resource states are dropped, so the holder keeps its earlier value, such as an initial empty
 * list.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AllAlbumResultCollector<T>(
    private val result: Ref.ObjectRef<List<AlbumWithImages>>,
) : FlowCollector<Resource<List<AlbumWithImages>>> {

    override suspend fun emit(value: Resource<List<AlbumWithImages>>) {
        if (value is Success) {
            result.element = value.data
        }
    }
}
