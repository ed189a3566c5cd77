/*
 * Asks the server for the anime album count, returned as AmountServer.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.AmountServer

suspend fun ApiRepositoryImpl.amountAnimeAlbums(): AmountServer {
    return retrofit.countAnimeAlbums()
}
