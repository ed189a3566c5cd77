/*
 * Holds one drawing lesson as Gson-mapped fields, plus a progress state that carries no Gson
 * annotations. Steps arrive as one comma-joined string, and the derived getters split it on demand
 * for the step list, the step count and the preview image. writeToParcel and
 * Creator.createFromParcel share one field order, with a flag int placed before the optional
 * progress. isLocked mixes the lesson flag with the subscription state read from RemoteSettings.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.settings.RemoteSettings

@Keep
data class LessonModel(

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
        value = "preview",
    )
    val preview: String = "",

    @Expose
    @SerializedName(
        value = "steps",
    )
    val steps: String = "",

    @Expose
    @SerializedName(
        value = "is_lock",
    )
    val isLock: Boolean = false,

    @Expose
    @SerializedName(
        value = "preview_start",
    )
    val previewStart: Int = 0,

    @Expose
    @SerializedName(
        value = "z_order",
    )
    val zOrder: Int = 0,

    @Expose
    @SerializedName(
        value = "level",
    )
    val level: Int = 1,

    val progress: FilterProgressState? = FilterProgressState.TODO
):Serializable,Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(preview)
        parcel.writeString(steps)
        // Parcel has no boolean slot, so the flag goes in as 1 or 0, and the Creator reads any
        // non-zero value as true.
        parcel.writeInt(if (isLock) 1 else 0)
        parcel.writeInt(previewStart)
        parcel.writeInt(zOrder)
        parcel.writeInt(level)
        // The flag lets the reader tell a null from a value; the enum travels by name and comes
        // back through valueOf.
        if (progress == null) {
            parcel.writeInt(0) // Ghi cờ null
        } else {
            parcel.writeInt(1) // Ghi cờ non-null
            parcel.writeString(progress.name) // Ghi tên hằng số enum
        }
    }
    override fun describeContents(): Int {
        return 0;
    }
    /**
     * For steps "a.png,b.png", a previewStart of 1 gives "b.png", and a previewStart of 2 gives
     * "".
     */
    val previewStartImage: String
        get() {
            return if (previewStart < stepsList.size) {
                stepsList[previewStart]
            } else ""
        }

    val stepsList: List<String>
        get() {
            // Splitting an empty string would give one blank entry, so empty steps yield an empty
            // list.
            return if (steps.isNotEmpty()) {
                steps.split(",")
            } else emptyList()
        }

    val totalStep: Int
        get() = stepsList.size

    /**
     * A lesson counts as locked only if it is flagged and the user has no premium subscription.
     */
    fun isLocked(): Boolean = isLock && !RemoteSettings.isPremiumSubscribed

    class Creator : Parcelable.Creator<LessonModel> {
        override fun createFromParcel(parcel: Parcel): LessonModel {
            return LessonModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let{
                    // Runs only when the flag was non-zero, so the name string is consumed only if
                    // it was written.
                    FilterProgressState.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<LessonModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonModel> = Creator()
    }
}
