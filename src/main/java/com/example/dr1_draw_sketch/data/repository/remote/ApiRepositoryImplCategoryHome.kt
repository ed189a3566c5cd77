/*
 * Fetches one page of category home data by passing the PagingRequest unchanged to retrofit's
 * getCategoryHome and returning its result.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.response.CategoryHomeResponse

internal suspend fun ApiRepositoryImpl.categoryResponse(pagingRequest: PagingRequest): CategoryHomeResponse {
    return retrofit.getCategoryHome(pagingRequest)
}
