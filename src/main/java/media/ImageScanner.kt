/*
 * Queries MediaStore's external images for id, file path, display name and folder name, newest
 * first by date added, and groups them into one AlbumImage per folder. Folders keep the order in
 * which their first image appears, so the folder with the newest image comes first. For rows A in
 * Camera, B in Screenshots and C in Camera, the result is Camera [A, C], Screenshots [B].
 */
package media

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.example.dr1_draw_sketch.data.model.AlbumImage
import com.example.dr1_draw_sketch.data.model.LocalImage

/**
 * Reads the device's images from MediaStore, newest first, grouped by the folder they are in.
 */
object ImageScanner {
    fun scanAlbums(context: Context): List<AlbumImage>? {
        val folders = LinkedHashMap<String, ArrayList<LocalImage>>()
        // A null cursor makes the function return null, while a query with no rows returns an
        // empty list.
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            ),
            null,
            null,
            "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
            val folderColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            while (cursor.moveToNext()) {
                // Rows without a path cannot be opened for tracing and are skipped.
                val path = cursor.getString(pathColumn) ?: continue
                val image = LocalImage().apply {
                    // The content URI is built from the row id, so each image carries both a URI
                    // and its file path.
                    uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn))
                    this.path = path
                    name = cursor.getString(nameColumn)
                }
                val folder = cursor.getString(folderColumn) ?: ""
                folders.getOrPut(folder) { ArrayList() }.add(image)
            }
        } ?: return null
        return folders.map { (name, images) -> AlbumImage(images, name) }
    }
}
