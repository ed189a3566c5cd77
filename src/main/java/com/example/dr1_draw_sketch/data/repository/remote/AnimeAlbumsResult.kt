/*
 * Returns the anime album models from the retrofit client's getAllAnimeAlbum call.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel

suspend fun ApiRepositoryImpl.animeAlbumsResult(): List<AnimeAlbumModel> {
    return retrofit.getAllAnimeAlbum()
}
