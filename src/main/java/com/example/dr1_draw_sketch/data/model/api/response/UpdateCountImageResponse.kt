/*
 * Wraps the success flag that Gson reads from the "success" JSON key, defaulting to false, and
 * carries it through a Parcel.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateCountImageResponse(
    @SerializedName("success")
    @Expose
    var success: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes true as 1 and false as 0. createFromParcel reads any nonzero int back as true.
        dest.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UpdateCountImageResponse> {
        override fun createFromParcel(parcel: Parcel): UpdateCountImageResponse {
            return UpdateCountImageResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UpdateCountImageResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateCountImageResponse> = Creator()
    }
}
