/*
 * Fetches album-with-image records for an id, returning the retrofit call's list directly.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.AlbumWithImageResponse

suspend fun ApiRepositoryImpl.allAlbumByIdResult(id: Long): List<AlbumWithImageResponse> {
    return retrofit.getAllAlbumById(id)
}
