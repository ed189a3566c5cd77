/*
 * Receives a bitmap from an activity result and saves it as a JPEG under a random file name in the
 * shared MediaStore images collection. It then looks up the file path the store recorded and opens
 * the set-wallpaper screen with an ImageModel holding that path. A null bitmap does nothing.
 * Saving, querying and navigating run in order on the calling thread.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import android.graphics.Bitmap
import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.MainApplication
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.ImageModel
import java.io.IOException
import java.util.UUID

class ImageSaveCallback(private val fragment: DrawPaperFragment) : ActivityResultCallback<Bitmap?> {
  override fun onActivityResult(input: Bitmap?) {
    input?.let { bitmap ->
      val uriPath = UUID.randomUUID().toString()
      var imagePath = ""
      // On API 30 (R) and later the primary external volume is named explicitly. Older versions
      // use the generic external content URI.
      val collectionUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) MediaStore.Images.Media.getContentUri("external_primary")
      else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
      val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "$uriPath.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(MediaStore.Images.Media.WIDTH, bitmap.width)
        put(MediaStore.Images.Media.HEIGHT, bitmap.height)
      }

      // Any IOException is printed and navigation is skipped.
      try {
        val saveUri = MainApplication.instance.let { app ->
          app.contentResolver.insert(collectionUri, values)?.also { uri ->
            app.contentResolver.openOutputStream(uri).use { out ->
              if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out!!))
                throw IOException("Failed to save")
            }
          } ?: throw IOException("Failed to create Media Store")
        }
        // Prefer the file path recorded by MediaStore, falling back to the URI path
        val cursor = MainApplication.instance.contentResolver.query(saveUri, null, null, null, null)
        val path = if (cursor != null) {
          cursor.moveToFirst()
          cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)).also { cursor.close() }
        } else {
          saveUri.path
        }
        // If the resolved path is null, imagePath keeps its initial value and navigation still
        // goes ahead with it.
        if (path != null) imagePath = path
      } catch (e: IOException) { e.printStackTrace(); return@let }

      fragment.navigateWithDefaults(R.id.setWallpaperFragment, bundleOf("IMAGE_NAVIGATE" to ImageModel(iconLocal = imagePath)))
    }
  }
}
