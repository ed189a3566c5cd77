/*
 * Fetches the category filter list from the remote API and returns it unchanged.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.CategoryFilterResponse

internal suspend fun ApiRepositoryImpl.categoriesResult() : List<CategoryFilterResponse> {
    return retrofit.getCategoryFilter()
}
