/*
 * Holds one category entry that Gson fills from the JSON keys named in each SerializedName, and
 * flattens it into an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in exactly the same order, because a Parcel is
 * read back by position and carries no field names.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryFilterResponse(
    @Expose
    @SerializedName("id")
    var id: Int? = 0,
    @Expose
    @SerializedName("sortOrder")
    val sortOrder: Int? = 0,
    @Expose
    @SerializedName("categoryName")
    val categoryName: String? = "",
    @Expose
    @SerializedName("categoryType")
    val categoryType: String? = "",
    @Expose
    @SerializedName("iconRemote")
    val iconRemote: String? = "",
    @Expose
    @SerializedName("categoryParentId")
    val categoryParentId: Int? = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Each nullable Int is written as a presence flag followed by the value when there is one, so
     * an id of 7 becomes the ints 1, 7 and a null id becomes a single 0. Strings need no flag
     * because writeString records null itself.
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
        dest.writeString(iconRemote)
        if (categoryParentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryParentId)
        }
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR = object : Parcelable.Creator<CategoryFilterResponse> {
            // Reads each flag before its value, mirroring writeToParcel. A flag of 0 yields null
            // rather than the class default of 0, so a round trip keeps null distinct from zero.
            override fun createFromParcel(parcel: Parcel): CategoryFilterResponse {
                return CategoryFilterResponse(
                    id = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    sortOrder = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    categoryName = parcel.readString(),
                    categoryType = parcel.readString(),
                    iconRemote = parcel.readString(),
                    categoryParentId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                )
            }
            override fun newArray(size: Int): Array<CategoryFilterResponse?> = arrayOfNulls(size)
        }
    }
}
