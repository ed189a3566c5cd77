/*
 * Downloads an image over HTTP on the IO dispatcher, decodes it into a Bitmap and passes it
 * through WorkerUtil.prepareBitmap. A malformed URL, a network error or undecodable data all yield
 * null instead of an exception.
 */
package com.example.dr1_draw_sketch.worker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadImageBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
    try {
        println("WORKER_NOTIFICATION: Loading image from URL: $url")

        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            doInput = true
            connect()
        }
        // The finally block disconnects even when reading or decoding throws.
        val bitmap = try {
            connection.inputStream.use { inputStream -> BitmapFactory.decodeStream(inputStream) }
        } finally {
            connection.disconnect()
        }

        // decodeStream returns null for data it cannot decode. The elvis operator then returns
        // null early, so prepareBitmap only ever receives a real bitmap.
        return@withContext WorkerUtil.prepareBitmap(bitmap ?: return@withContext null)
    } catch (e: Exception) {
        println("WORKER_NOTIFICATION: Error loading image: ${e.message}")
        return@withContext null
    }
}
