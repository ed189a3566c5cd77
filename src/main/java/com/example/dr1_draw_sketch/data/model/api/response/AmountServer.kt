/*
 * Parcelable wrapper for a nullable amount from the server. A presence flag is written before the
 * value, which keeps null distinct from 0 when the object is passed in a Bundle.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class AmountServer(
    @SerializedName("amount")
    @Expose
    var amount: Int? = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null), then the value.
        val amount = amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmountServer> {
        override fun createFromParcel(parcel: Parcel): AmountServer {
            // Reads the flag first, so flag 1 then 250 gives amount 250, while flag 0 gives null
            // and reads nothing more.
            return AmountServer(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<AmountServer?> {
            return arrayOfNulls(size)
        }
    }

}
