/*
 * Couples one album with its mutable image list and makes them Parcelable by writing the album,
 * then the image count, then each image inline.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable

data class AlbumWithImages(
    val album: AlbumModel,
    val images: MutableList<ImageModel>,
) : Parcelable{
    /**
     * Reads in write order: the count read after the album says how many ImageModel records
     * follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AlbumWithImages::class.java.classLoader)!!,
        mutableListOf<ImageModel>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(ImageModel.CREATOR.createFromParcel(parcel))
            }
        }
    )
    /**
     * Uses the first image's remote icon, or the album thumbnail when the list is empty or that
     * icon is null.
     */
    val imageRecommend: String?
        get() = images.firstOrNull()?.iconRemote ?: album.thumbnail

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(album, flags)
        parcel.writeInt(images.size)
        images.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlbumWithImages> {
        override fun createFromParcel(parcel: Parcel): AlbumWithImages = AlbumWithImages(parcel)
        override fun newArray(size: Int): Array<AlbumWithImages?> = arrayOfNulls(size)
    }



}
