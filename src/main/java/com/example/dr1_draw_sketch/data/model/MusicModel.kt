package com.example.dr1_draw_sketch.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MusicModel(
    @Expose
    @SerializedName("id")
    var id: Int? = 0,
    val name: String? = "",
    val linkRemote: String? ="",
    val linkLocal: String? = "",
    var isPremium: Boolean? = false,
    var isFavorite: Boolean? = false,
    var countTimePlay: Int? = 0,

    ) : Parcelable
