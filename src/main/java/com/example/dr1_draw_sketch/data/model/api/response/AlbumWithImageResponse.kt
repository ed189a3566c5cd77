/*
 * Album model from the API, holding a thumbnail, name, parent id, sort order and its list of
 * images, made Parcelable so it can travel in a Bundle or Intent. writeToParcel writes the scalar
 * fields in declaration order, then the image count and each image inline. CREATOR reads them back
 * in exactly that order, so any field added to one side must be added at the same position on the
 * other.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AlbumWithImageResponse(
    @SerializedName("id")
    @Expose
    var id: Int = 0,
    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String = "",
    @SerializedName("name")
    @Expose
    var name: String = "",
    @SerializedName("parentId")
    @Expose
    var parentId: Int = 0,
    @SerializedName("sortOrder")
    @Expose
    var sortOrder: Int = 0,
    @SerializedName("images")
    @Expose
    var images: List<ImageResponse> = emptyList(),
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(thumbnail)
        parcel.writeString(name)
        parcel.writeInt(parentId)
        parcel.writeInt(sortOrder)
        // Image count, then each image written inline.
        parcel.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AlbumWithImageResponse> {
        override fun createFromParcel(parcel: Parcel): AlbumWithImageResponse {
            val id = parcel.readInt()
            // The non-null assertion throws if a null string is read; writeToParcel only writes
            // the non-null thumbnail and name, so the pair round-trips.
            val thumbnail = parcel.readString()!!
            val name = parcel.readString()!!
            val parentId = parcel.readInt()
            val sortOrder = parcel.readInt()
            val count = parcel.readInt()
            val images = ArrayList<ImageResponse>(count)
            var i = 0
            // The loop reads exactly count images, for example three for count 3. Each read relies
            // on ImageResponse.CREATOR consuming exactly what image.writeToParcel wrote, or every
            // later value shifts.
            while (i != count) {
                images.add(ImageResponse.CREATOR.createFromParcel(parcel))
                i++
            }
            return AlbumWithImageResponse(id, thumbnail, name, parentId, sortOrder, images)
        }

        override fun newArray(size: Int): Array<AlbumWithImageResponse?> {
            return arrayOfNulls(size)
        }
    }

}
