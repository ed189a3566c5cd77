/*
 * Describes one lesson level with Gson field names and lets Android pass it through a Parcel.
 * writeToParcel and Creator.createFromParcel use the same field order (id, name, level,
 * thumbnail), so changing one side without the other shifts values into the wrong properties.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class LessonLevelModel(

    @Expose
    @SerializedName(
        value = "id",
    )
    val id: Int = 0,

    @Expose
    @SerializedName(
        value = "name",
    )
    val name: String = "",

    @Expose
    @SerializedName(
        value = "level",
    )
    val level: Int = 1,

    @Expose
    @SerializedName(
        value = "thumbnail",
    )
    val thumbnail: String = "",
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(level)
        parcel.writeString(thumbnail)
    }

    /**
     * Returns zero because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LessonLevelModel> {
        override fun createFromParcel(parcel: Parcel): LessonLevelModel {
            return LessonLevelModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LessonLevelModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonLevelModel> = Creator()
    }
}
