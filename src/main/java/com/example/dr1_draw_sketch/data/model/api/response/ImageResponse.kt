/*
 * Models one image record from the JSON API, read by Gson through the serialized names, and lets
 * it move between Android components as a Parcelable. Every constructor parameter has a default,
 * so Kotlin emits a no-argument constructor. A field missing from the JSON therefore keeps its 0,
 * empty-string or empty-list default, while an explicit JSON null can still leave a nullable
 * property null. writeToParcel and Creator.createFromParcel go through the seventeen properties in
 * constructor order. Adding or reordering a property means changing both, or every later read
 * lands on the wrong slot.
 */
package com.example.dr1_draw_sketch.data.model.api.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ImageResponse(
    @SerializedName("id")
    @Expose
    var id: Int? = 0,

    @SerializedName("categoryId")
    @Expose
    var categoryId: Int? = 0,

    @SerializedName("sortOrder")
    @Expose
    var sortOrder: Int? = 0,

    @SerializedName("animeAlbumId")
    @Expose
    var animeAlbumId: Int? = 0,

    @SerializedName("iconRemote")
    @Expose
    var iconRemote: String? = "",

    @SerializedName("iconLocal")
    @Expose
    var iconLocal: String? = "",

    @SerializedName("imageName")
    @Expose
    var imageName: String? = "",

    @SerializedName("categoryName")
    @Expose
    var categoryName: String? = "",

    @SerializedName("isFavorite")
    @Expose
    var isFavorite: Int? = 0,

    @SerializedName("isBeautiful")
    @Expose
    var isBeautiful: Int? = 0,

    @SerializedName("imageSuccessPath")
    @Expose
    var imageSuccessPath: String? = "",

    @SerializedName("download")
    @Expose
    var download: Int? = 0,

    @SerializedName("count")
    @Expose
    var count: Int? = 0,

    @SerializedName("difficult")
    @Expose
    var difficult: Int? = 0,

    @SerializedName("isPremium")
    @Expose
    var isPremium: Int? = 0,

    @SerializedName("keyword")
    @Expose
    var keyword: String? = "",

    @SerializedName("albumIds")
    @Expose
    var albumIds: List<Int> = emptyList(),

    ) : Parcelable {

    // Nullable ints are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int takes one slot when null and two when present: id = 5 writes 1 then 5,
        // and id = null writes only 0.
        with(parcel) {
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            categoryId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            sortOrder?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            animeAlbumId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            // Strings need no presence flag, because Parcel.writeString accepts null and
            // readString returns it as null.
            writeString(iconRemote)
            writeString(iconLocal)
            writeString(imageName)
            writeString(categoryName)
            isFavorite?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            isBeautiful?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(imageSuccessPath)
            download?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            count?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            difficult?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            isPremium?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(keyword)
            // The list is written length-first so the reader knows how many ints follow: albumIds
            // = [3, 7] writes 2, 3, 7, and an empty list writes just 0.
            writeInt(albumIds.size)
            albumIds.forEach { writeInt(it) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ImageResponse> {
        override fun createFromParcel(parcel: Parcel): ImageResponse {
            // Arguments are read by position in the exact write order. A flag of 0 yields null
            // without using up another int, and any other flag reads the next int as the value.
            // The last argument rebuilds albumIds by reading the length, then that many ints into
            // an ArrayList presized to it.
            return ImageResponse(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readInt().let { size -> ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } } },
            )
        }

        override fun newArray(size: Int): Array<ImageResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageResponse> = Creator()
    }
}
