/*
 * Helpers for storing and sharing images. saveBitmapToFile writes a bitmap as a full-quality JPEG
 * on the IO dispatcher and returns its URI as a string, relying on getDcimDirectory to choose the
 * location for the running Android version. shareImage takes such a URI string and sends it with a
 * text message, either straight to a given package or through a chooser. Exceptions raised while
 * saving are caught and reported to Crashlytics instead of reaching the caller.
 */
package com.example.dr1_draw_sketch.shared

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import com.example.dr1_draw_sketch.MainApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppUtils {

    /**
     * On Q and above this is the bare DCIM directory name, used as a MediaStore relative path;
     * below Q it is an absolute app-specific external path for a plain File write.
     */
    fun getDcimDirectory(context: MainApplication): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            Environment.DIRECTORY_DCIM
        else
            context.getExternalFilesDir(Environment.DIRECTORY_DCIM)?.absolutePath.toString()
    }

    fun shareImage(context: Context, packageName: String?, imageUri: String?){
        StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null)
        val composeMessage =
            StringBuilder().apply {
                append("Heyyy bestie,\n")
                append("\uD83C\uDFA8\u2728 I just made this super cool sketch with AR Drawing: Sketch & Paint! It's crazy easy! You gotta try it with me: ")
                append("https://play.google.com/store/apps/details?id=ardrawing.sketch.trace.anime.paint")
            }
        Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_TEXT, composeMessage.toString())
            putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri))
            // Lets the receiving app read a content URI from MediaStore without holding storage
            // permission itself.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.also {
            // With no target package, the chooser is shown and the return skips the targeted
            // attempt below.
            if (packageName == null){
                context.startActivity(Intent.createChooser(it, "Share via"))
                return
            }

            // If the package cannot take the intent, startActivity throws; the package is then
            // cleared so the chooser lists every matching app, and the exception is recorded.
            try {
                it.setPackage(packageName)
                context.startActivity(it)
            } catch (e: Exception) {
                it.setPackage(null)
                context.startActivity(Intent.createChooser(it, "Share via"))
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    suspend fun saveBitmapToFile(
        application: MainApplication,
        bitmap: Bitmap, fileName: String
    ): String = withContext(Dispatchers.IO) {
        var result = ""
        try {
            val externalStorageDir = File(getDcimDirectory(application))
            if (!externalStorageDir.exists()) {
                externalStorageDir.mkdirs()
            }

            val imageFile = File(externalStorageDir, fileName)
            // Clears an earlier file of the same name in the directory so that the write starts
            // fresh.
            if(imageFile.exists()) imageFile.delete()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, getDcimDirectory(application))
                    // The pending flag keeps the new entry hidden from other apps until its bytes
                    // are written; the update below sets it back to 0 to publish it.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val resolver = application.contentResolver
                val imageUri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // insert returns null when MediaStore cannot create the row, so nothing can be
                // written.
                if (imageUri == null) {
                    FirebaseCrashlytics.getInstance().recordException(Exception("Failed to create new MediaStore record."))
                    return@withContext result
                }
                try {
                    resolver.openOutputStream(imageUri)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    }
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(imageUri, contentValues, null, null)
                    result = imageUri.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Removes the half-written pending row so that no broken entry is left behind.
                    resolver.delete(imageUri, null, null)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                try {
                    FileOutputStream(imageFile).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        outputStream.flush()
                    }
                    val imageUri = Uri.fromFile(imageFile)
                    // The scan broadcast makes the new file show up in gallery apps, which do not
                    // index app-specific files on their own.
                    val scanIntent: Intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    scanIntent.data = imageUri
                    application.sendBroadcast(scanIntent)
                    result = imageUri.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

        } catch (e: Exception) {
            // Catches failures outside the inner blocks, such as directory creation or the
            // MediaStore insert.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return@withContext result
    }
}
