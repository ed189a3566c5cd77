/*
 * Pairs an image string with a tag string, which Gson fills from the JSON keys "image" and "tag",
 * and lets the pair pass between components as a Parcelable.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class SearchTag(
    @SerializedName("image")
    @Expose
    var image: String = "",
    @SerializedName("tag")
    @Expose
    var tag: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(image)
        dest.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SearchTag> {
        override fun createFromParcel(parcel: Parcel): SearchTag {
            // Reads image, then tag, which is the order writeToParcel writes them. A null string
            // in the parcel makes the !! assertion throw.
            return SearchTag(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SearchTag?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTag> = Creator()
    }
}
