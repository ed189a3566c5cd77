/*
 * Asks the server for the image count through the retrofit countImages call.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.AmountServer

suspend fun ApiRepositoryImpl.amountImages(): AmountServer {
    return retrofit.countImages()
}
