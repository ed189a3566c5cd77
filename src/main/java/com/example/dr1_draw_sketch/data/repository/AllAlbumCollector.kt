/*
 * Flow collector that writes each Success payload into a caller-held Ref as the album list.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class AllAlbumCollector(
    private val result : Ref.ObjectRef<List<AlbumWithImages>?>
) : FlowCollector<Resource<*>>{

    override suspend fun emit(value: Resource<*>) {
        // Non-Success values are ignored, and each later Success overwrites the earlier data.
        if (value is Success){
            result.element = value.data as List<AlbumWithImages>?
        }
    }
}
