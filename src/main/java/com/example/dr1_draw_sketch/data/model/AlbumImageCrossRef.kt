/*
 * Pairs an image id with an album id and makes the pair Parcelable by writing and reading the two
 * ints in the same order.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable

data class AlbumImageCrossRef(
    val imageId: Int,
    val albumId: Int
) : Parcelable {
    /**
     * This reads imageId first and then albumId, matching writeToParcel; swapping the order on
     * either side would silently swap the two ids.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageId)
        parcel.writeInt(albumId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlbumImageCrossRef> {
        override fun createFromParcel(parcel: Parcel): AlbumImageCrossRef = AlbumImageCrossRef(parcel)
        override fun newArray(size: Int): Array<AlbumImageCrossRef?> = arrayOfNulls(size)
    }
}
