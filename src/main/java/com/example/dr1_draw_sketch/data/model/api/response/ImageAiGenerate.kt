/*
 * Holds one AI-generated image entry parsed by Gson from the JSON fields id, keyword, name and
 * image, and lets it move between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on slot order: the int id first, then the three strings in
 * constructor order.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ImageAiGenerate(
    @SerializedName("id")
    @Expose
    val id: Int,
    @SerializedName("keyword")
    @Expose
    val keyword: String,
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("image")
    @Expose
    val image: String,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(keyword)
        parcel.writeString(name)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageAiGenerate> {
        /**
         * Each readString()!! throws if its slot holds null. writeToParcel only writes these
         * non-null String properties, so a parcel it produced reads back without that failure.
         */
        override fun createFromParcel(parcel: Parcel): ImageAiGenerate {
            return ImageAiGenerate(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageAiGenerate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageAiGenerate> = Creator()
    }
}
