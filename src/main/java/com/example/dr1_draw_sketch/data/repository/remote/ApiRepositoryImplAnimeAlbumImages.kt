/*
 * Fetches an anime album's images from the remote API by its albumId, converted to Long.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

/**
 * Throws NullPointerException when albumId is null.
 */
internal suspend fun ApiRepositoryImpl.animeAlbumImages(animeAlbumModel: AnimeAlbumModel): List<ImageResponse> {
    return retrofit.getAlbumImageById(animeAlbumModel.albumId!!.toLong())
}
