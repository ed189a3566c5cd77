/*
 * Wraps a list of CategoryResponse items with two Int counters as read by Gson, and carries the
 * whole structure across an Android Parcel. Each list element is parceled through
 * CategoryResponse's own writeToParcel and CREATOR, so any change to that class's field order also
 * changes the layout of this payload.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class CategoryHomeResponse(
    @Expose
    @SerializedName("categories")
    var categories: List<CategoryResponse>? = emptyList(),
    @Expose
    @SerializedName("currentCategory")
    val currentCategory: Int? = 0,
    @Expose
    @SerializedName("totalCategories")
    val totalCategories: Int? = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The list is written as a flag, then its size, then each element inline. Two categories give
     * 1, 2, element, element; null gives just 0; and an empty list gives 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories?.size ?: 0)
            categories?.forEach { it.writeToParcel(dest, flags) }
        }
        if (currentCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentCategory)
        }
        if (totalCategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCategories)
        }
    }

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR = object : Parcelable.Creator<CategoryHomeResponse> {
            // The flag and size are read before any element, and exactly size elements are
            // consumed, so the counters that follow start at the right position. An empty list
            // comes back as an empty ArrayList, not null.
            override fun createFromParcel(parcel: Parcel): CategoryHomeResponse {
                return CategoryHomeResponse(
                    // A non-zero flag is followed by the list size
                    categories = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }?.let { size ->
                        ArrayList<CategoryResponse>(size).apply {
                            repeat(size) {
                                add(CategoryResponse.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    currentCategory = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    totalCategories = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                )
            }
            override fun newArray(size: Int): Array<CategoryHomeResponse?> = arrayOfNulls(size)
        }
    }
}
