package com.example.dr1_draw_sketch.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One image row of the image_database table (columns as in ImageDao_Impl). Every field but count
 * may be null; the Parcel form writes nullable numbers as a presence flag followed by the value.
 */
@Keep
@Entity(tableName = "image_database")
data class ImageModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null,
    var iconRemote: String? = null,
    var iconLocal: String? = null,
    var imageName: String? = null,
    var categoryName: String? = null,
    var categoryId: Int? = null,
    var animeAlbumId: Int? = null,
    var isFavorite: Boolean? = false,
    var isPremium: Boolean? = false,
    var isBeautiful: Boolean? = false,
    var imageSuccessPath: String? = null,
    var download: Int? = null,
    var difficult: Int? = null,
    var keyword: String? = null,
    var videoPath: String? = null,
    var progress: FilterProgressState? = FilterProgressState.TODO,
    var sortOrder: Int? = null,
    var count: Int = 0,
) : Parcelable {

    /** An image the user brought from the device: it has no remote icon. */
    val isImageLocal: Boolean
        get() = iconRemote.isNullOrEmpty()

    /** When the drawing progress last changed; not stored in the table. */
    @Ignore
    var timeUpdateProgress: Long = 0

    /** Whether the paint-colour option of the draw screen applies to this image; not stored in the table. */
    @Ignore
    var isSupportPaintColor: Boolean = false

    constructor(parcel: Parcel) : this(
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readNullableInt()?.let { it != 0 },
        parcel.readNullableInt()?.let { it != 0 },
        parcel.readNullableInt()?.let { it != 0 },
        parcel.readString(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { FilterProgressState.valueOf(it) },
        parcel.readNullableInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constructor above reads the fields back in this same order.
        parcel.writeNullableInt(id)
        parcel.writeString(iconRemote)
        parcel.writeString(iconLocal)
        parcel.writeString(imageName)
        parcel.writeString(categoryName)
        parcel.writeNullableInt(categoryId)
        parcel.writeNullableInt(animeAlbumId)
        parcel.writeNullableInt(isFavorite?.let { if (it) 1 else 0 })
        parcel.writeNullableInt(isPremium?.let { if (it) 1 else 0 })
        parcel.writeNullableInt(isBeautiful?.let { if (it) 1 else 0 })
        parcel.writeString(imageSuccessPath)
        parcel.writeNullableInt(download)
        parcel.writeNullableInt(difficult)
        parcel.writeString(keyword)
        parcel.writeString(videoPath)
        parcel.writeString(progress?.name)
        parcel.writeNullableInt(sortOrder)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageModel> {
        override fun createFromParcel(parcel: Parcel): ImageModel {
            return ImageModel(parcel)
        }

        override fun newArray(size: Int): Array<ImageModel?> {
            return arrayOfNulls(size)
        }

        private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

        private fun Parcel.writeNullableInt(value: Int?) {
            value?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
        }
    }
}
