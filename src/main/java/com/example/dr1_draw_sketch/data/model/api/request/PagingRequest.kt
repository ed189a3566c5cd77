/*
 * Gson paging body with nullable start and limit; a no-argument instance sends start 0 and limit
 * 10.
 */
package com.example.dr1_draw_sketch.data.model.api.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class PagingRequest(
    @SerializedName("start")
    @Expose
    var start: Int? = 0,
    @SerializedName("limit")
    @Expose
    var limit: Int? = 10
)
