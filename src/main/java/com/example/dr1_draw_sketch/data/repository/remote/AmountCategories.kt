/*
 * Asks the server for the category count; any call failure reaches the caller.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.api.response.AmountServer

suspend fun ApiRepositoryImpl.amountCategories(): AmountServer {
    return retrofit.countCategories()
}
