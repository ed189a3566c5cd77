/*
 * Gson request body naming one anime album by a nullable integer, serialized as animeAlbumId.
 */
package com.example.dr1_draw_sketch.data.model.api.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ListImageAnimeAlbumRequest(
    @SerializedName("animeAlbumId")
    @Expose
    var animeAlbumId: Int? = 0
)
