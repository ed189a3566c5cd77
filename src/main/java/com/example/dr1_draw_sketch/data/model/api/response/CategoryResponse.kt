/*
 * Describes one category together with its images, which Gson maps from JSON keys that differ from
 * several property names (name feeds categoryName, albumType feeds categoryType). It is Parcelable
 * so it can move between Android components, and CategoryHomeResponse embeds it element by
 * element. The write and read sides must keep the same field order, since a Parcel carries no
 * names.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryResponse(
    @Expose
    @SerializedName("id")
    var id: Int? = 0,
    @Expose
    @SerializedName("sortOrder")
    val sortOrder: Int? = 0,
    @Expose
    @SerializedName("name")
    val categoryName: String? = "",
    @Expose
    @SerializedName("albumType")
    val categoryType: String? = "",
    @Expose
    @SerializedName("thumbnail")
    val thumbnail: String? = "",
    @Expose
    @SerializedName("parentId")
    val parentId: Int = 0,
    @Expose
    @SerializedName("images")
    val images: List<ImageResponse>? = emptyList(),
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Nullable ints get a 0/1 presence flag before the value, but parentId is non-null and is
     * written bare. Adding a flag on only one side would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (sortOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sortOrder)
        }
        dest.writeString(categoryName)
        dest.writeString(categoryType)
        dest.writeString(thumbnail)
        dest.writeInt(parentId)
        // images uses a flag, then the size, then the elements written by ImageResponse itself,
        // matching the read loop in createFromParcel.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(images?.size ?: 0)
            images?.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR = object : Parcelable.Creator<CategoryResponse> {
            override fun createFromParcel(parcel: Parcel): CategoryResponse {
                // Reads fields in write order. parentId is taken as a plain int with no flag, and
                // for the nullable ints a flag of 0 gives null, not the default 0.
                return CategoryResponse(
                    id = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    sortOrder = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    categoryName = parcel.readString(),
                    categoryType = parcel.readString(),
                    thumbnail = parcel.readString(),
                    parentId = parcel.readInt(),
                    // A non-zero flag is followed by the list size
                    images = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }?.let { size ->
                        ArrayList<ImageResponse>(size).apply {
                            repeat(size) {
                                add(ImageResponse.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                )
            }
            override fun newArray(size: Int): Array<CategoryResponse?> = arrayOfNulls(size)
        }
    }
}
