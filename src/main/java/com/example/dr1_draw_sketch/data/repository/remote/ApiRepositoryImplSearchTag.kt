/*
 * Fetches the search tag list from the remote API and returns it unchanged.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.SearchTag

internal suspend fun ApiRepositoryImpl.searchTag(): List<SearchTag> {
    return retrofit.getSearchTag()
}
