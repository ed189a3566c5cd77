/*
 * Fetches the trending image list from the remote API without any mapping.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

internal suspend fun ApiRepositoryImpl.trendingImages(): List<ImageResponse> {
    return retrofit.getImageTrending()
}
