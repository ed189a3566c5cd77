/*
 * Describes an album that Gson can fill from JSON through its SerializedName keys and that can be
 * passed between components as a Parcelable. Every field has a default, so an instance can be
 * built with no arguments. The count property is bound to the JSON key download, not count. @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
open class AlbumModel(
    @SerializedName("id")
    @Expose
    var id: Int = 0,

    @SerializedName("name")
    @Expose
    var name: String = "",

    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String = "",

    @SerializedName("parentId")
    @Expose
    var parentId: Int = 0,

    @SerializedName("sortOrder")
    @Expose
    var sortOrder: Int = 0,

    @SerializedName("albumType")
    @Expose
    var albumType: String = "sketch",

    @SerializedName("download")
    @Expose
    var count: Int = 0

) : Parcelable {
    /**
     * Reads the seven values in the same order that writeToParcel writes them. The strings come
     * from non-null fields, so the !! checks hold for any parcel written by this class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        parcel.writeInt(parentId)
        parcel.writeInt(sortOrder)
        parcel.writeString(albumType)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumModel> {
        override fun createFromParcel(parcel: Parcel): AlbumModel {
            return AlbumModel(parcel)
        }

        override fun newArray(size: Int): Array<AlbumModel?> {
            return arrayOfNulls(size)
        }
    }
}
