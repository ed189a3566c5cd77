/*
 * Returns the image responses from the retrofit getAllImage call, with no error handling.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

suspend fun ApiRepositoryImpl.imagesResult(): List<ImageResponse> {
    return retrofit.getAllImage()
}
