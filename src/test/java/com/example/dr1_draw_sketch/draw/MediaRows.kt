package com.example.dr1_draw_sketch.draw

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * The device's MediaStore for the tests (Robolectric has none): a row inserted under a relative path
 * gets a file of that name in that folder under the app's files folder, which the writer then fills.
 */
class MediaRows : ContentProvider() {
    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val folder = File(context!!.filesDir, values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        val file = File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        file.parentFile!!.mkdirs()
        files += file
        return ContentUris.withAppendedId(uri, files.size.toLong())
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri).toInt() - 1], ParcelFileDescriptor.parseMode(mode) or ParcelFileDescriptor.MODE_CREATE)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null

    companion object {
        /** The files of the rows inserted, in order. */
        val files = mutableListOf<File>()

        fun file(uri: String): File = files[ContentUris.parseId(Uri.parse(uri)).toInt() - 1]

        fun isJpeg(file: File) = file.readBytes().let { it.size > 100 && it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte() }
    }
}
