/*
 * Holds one album entry that Gson fills from JSON keys and that is passed between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order, because a parcel has no field names. Strings go through writeString/readString,
 * which carry null as well. Unlike the other fields, progress has no Gson annotations.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AnimeAlbumModel(
    @SerializedName("id")
    @Expose
    var id: Int? = 0,

    @SerializedName("thumbnail")
    @Expose
    val thumbnail: String? = "",

    @SerializedName("thumbnailAlbum")
    @Expose
    val thumbnailAlbum: String? = "",

    @SerializedName("sortOrder")
    @Expose
    val sortOrder: Int? = 0,

    @SerializedName("name")
    @Expose
    val name: String? = "",

    @SerializedName("characterNumber")
    @Expose
    val characterNumber: Int? = 0,

    val progress: Int? = 0,

    @SerializedName("albumId")
    @Expose
    val albumId: Int? = 0,

) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable ints are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var into a local lets Kotlin smart-cast it to a non-null Int for writeInt.
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // The order of strings and flagged ints must match the order of reads in createFromParcel.
        dest.writeString(thumbnail)
        dest.writeString(thumbnailAlbum)
        val sortOrder = this.sortOrder
        if (sortOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sortOrder)
        }
        dest.writeString(name)
        val characterNumber = this.characterNumber
        if (characterNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(characterNumber)
        }
        val progress = this.progress
        if (progress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(progress)
        }
        val albumId = this.albumId
        if (albumId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(albumId)
        }
    }

    companion object CREATOR : Parcelable.Creator<AnimeAlbumModel> {
        /**
         * Kotlin evaluates the named arguments in the order they are written, so the reads follow
         * the write order. Each nullable int reads its flag first and reads a value only when the
         * flag is nonzero. For example, id = 7 is written as [1, 7] and read back as 7, while a
         * null id is written as [0] and the next read moves on to thumbnail.
         */
        override fun createFromParcel(parcel: Parcel): AnimeAlbumModel {
            return AnimeAlbumModel(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                thumbnail = parcel.readString(),
                thumbnailAlbum = parcel.readString(),
                sortOrder = if (parcel.readInt() == 0) null else parcel.readInt(),
                name = parcel.readString(),
                characterNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
                progress = if (parcel.readInt() == 0) null else parcel.readInt(),
                albumId = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        /**
         * Creates the empty array that the platform uses when unparceling arrays of this type.
         */
        override fun newArray(size: Int): Array<AnimeAlbumModel?> {
            return arrayOfNulls(size)
        }
    }
}
