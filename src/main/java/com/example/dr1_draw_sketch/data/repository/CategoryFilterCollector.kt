/*
 * Caches category filters on the repository and passes every Success value on to the downstream
 * collector unchanged.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Resource
import resource.Success
import app.settings.RemoteSettings
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterCollector<T>(
    private val repository: DrawRepository,
    private val flow: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Success -> {
                // The cache is replaced only while it holds fewer entries than the configured
                // count; once it reaches that count, later results are still forwarded but not
                // stored.
                if (repository.categoryFilter.size < RemoteSettings.countAllCategories) {
                    repository.categoryFilter = value.data as List<CategoryFilterModel>
                }
                flow.emit(value)
            }
            else -> {}
        }
    }
}
