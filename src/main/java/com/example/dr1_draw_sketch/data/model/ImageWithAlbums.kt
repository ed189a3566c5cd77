/*
 * Pairs one image with its albums and parcels them as one unit. The image's fields are written
 * first, then the album count, then each album as a nested parcelable. The private constructor
 * reads them back in that same order.
 */
package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable

data class ImageWithAlbums(
    val image: ImageModel,
    val albums: List<AlbumModel>
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        ImageModel.createFromParcel(parcel),
        mutableListOf<AlbumModel?>().apply {
            // The count that writeToParcel writes first tells how many albums to read, and a count
            // of zero gives an empty list.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readParcelable<AlbumModel>(ImageWithAlbums::class.java.classLoader))
            }
        } as List<AlbumModel>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The image is written inline rather than with writeParcelable, so the reader must call
        // ImageModel.createFromParcel directly.
        image.writeToParcel(parcel, flags)
        parcel.writeInt(albums.size)
        albums.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ImageWithAlbums> {
        override fun createFromParcel(parcel: Parcel): ImageWithAlbums {
            return ImageWithAlbums(parcel)
        }

        override fun newArray(size: Int): Array<ImageWithAlbums?> {
            return arrayOfNulls(size)
        }
    }
}
