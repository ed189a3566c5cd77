/*
 * Writes the data of each successful album resource into the shared reference, so the last Success
 * wins; Loading and error values leave the previous contents untouched.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AlbumResultCaptureCollector<T>(
    private val result: Ref.ObjectRef<List<AlbumWithImages>>,
) : FlowCollector<Resource<List<AlbumWithImages>>> {
    override suspend fun emit(value: Resource<List<AlbumWithImages>>) {
        if (value is Success) {
            result.element = value.data
        }
    }
}
