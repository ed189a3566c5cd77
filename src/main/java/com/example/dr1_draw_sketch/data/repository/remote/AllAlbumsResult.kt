/*
 * Suspends on the retrofit getAllAlbum call and returns its album list.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AlbumModel

suspend fun ApiRepositoryImpl.allAlbumsResult(): List<AlbumModel> {
    return retrofit.getAllAlbum()
}
