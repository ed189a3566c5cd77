/*
 * Gson request body holding an id and a code as strings, both empty unless set.
 */
package com.example.dr1_draw_sketch.data.model.api.request

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class InviteSharingPremiumRequest(
    @SerializedName("id")
    @Expose
    var id: String = "",
    @SerializedName("code")
    @Expose
    var code: String = "",
)
