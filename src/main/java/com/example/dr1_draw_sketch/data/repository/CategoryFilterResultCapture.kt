package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterResultCapture(
    private val result : Ref.ObjectRef<List<CategoryFilterModel>?>,
    private val repository : RemoteRepositoryImpl
) : FlowCollector<Resource<*>>{
    override suspend fun emit(value: Resource<*>) {
        // Only Success payloads are mapped and stored, replacing any earlier result; other states
        // leave result as it was.
        if (value is Success){
            // The payload is handed to the mapper as an untyped list of API items
            @Suppress("UNCHECKED_CAST")
            result.element = repository.categoryFilterMapper.mapFromListApiToListLocal(value.data as List<Nothing>)
        }
    }
}
