/*
 * Holds a local image's uri, path, name and selection flag, and lets it travel in a Parcel when
 * passed between Android components.
 */
package com.example.dr1_draw_sketch.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class LocalImage() : Parcelable {
    var uri: Uri? = null
    var path: String? = null
    var name: String? = null
    var isSelect: Boolean = false

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch would shift
     * every later value.
     */
    constructor(parcel: Parcel) : this() {
        uri = parcel.readParcelable(Uri::class.java.classLoader)
        path = parcel.readString()
        name = parcel.readString()
        isSelect = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
        dest.writeString(path)
        dest.writeString(name)
        // The flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(if (isSelect) 1 else 0)

    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocalImage> {
        override fun createFromParcel(parcel: Parcel): LocalImage {
            return LocalImage(parcel)
        }

        override fun newArray(size: Int): Array<LocalImage?> {
            return arrayOfNulls(size)
        }
    }
}
