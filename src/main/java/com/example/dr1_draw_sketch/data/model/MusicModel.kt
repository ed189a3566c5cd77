/*
 * Describes one music track with its links, premium and favorite flags and play count, for use
 * with Gson and for passing in a Parcel. Every field is nullable and defaults to zero, empty or
 * false.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.os.Parcel

@Keep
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

    ) : Parcelable {

    /**
     * Nullable Int and Boolean fields go through readValue, which restores the type tag that
     * writeValue stored, so a null survives the round trip instead of becoming zero or false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constructor above reads the fields back in this same order.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(linkRemote)
        parcel.writeString(linkLocal)
        parcel.writeValue(isPremium)
        parcel.writeValue(isFavorite)
        parcel.writeValue(countTimePlay)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MusicModel> {
        override fun createFromParcel(parcel: Parcel): MusicModel = MusicModel(parcel)

        override fun newArray(size: Int): Array<MusicModel?> = arrayOfNulls(size)
    }
}
