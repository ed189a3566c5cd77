/*
 * Extends ApiRepositoryImpl to fetch one album's images by id through its retrofit client.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

suspend fun ApiRepositoryImpl.albumImagesByIdResult(id: Long): List<ImageResponse> {
    return retrofit.getAlbumImageById(id)
}
