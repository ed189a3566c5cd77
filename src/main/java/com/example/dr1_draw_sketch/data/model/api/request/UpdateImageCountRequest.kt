/*
 * Gson request body carrying one nullable integer id, which defaults to 0.
 */
package com.example.dr1_draw_sketch.data.model.api.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateImageCountRequest(
    @SerializedName("id")
    @Expose
    var id: Int? = 0,
)
