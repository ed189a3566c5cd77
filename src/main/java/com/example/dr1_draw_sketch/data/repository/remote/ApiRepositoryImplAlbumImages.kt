/*
 * Fetches an album's images from the remote API by passing the album id, converted to Long, to
 * retrofit.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

internal suspend fun ApiRepositoryImpl.albumImages(album: AlbumModel): List<ImageResponse>{
    return retrofit.getAlbumImageById(album.id.toLong())
}
