/*
 * Receives image clicks from page script and turns each one into a local image file. Data-URI
 * images are decoded and written as PNG on the calling thread, and the file is then handed to
 * OpenDrawOptionTask on the UI thread. Other sources go to ImageDownloadTask on a new thread.
 * Click throttling uses lastTime stored on the fragment, so it is shared with anything else that
 * reads or writes that field.
 */
package com.example.dr1_draw_sketch.screen.imagesearch

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream

class ImageClickBridge(private val fragment: ImageSearchWebFragment) {

    /**
     * Called by page script with the clicked image's src. JavascriptInterface methods run on a
     * WebView background thread, which is why the finished file is posted through runOnUiThread.
     */
    @JavascriptInterface
    fun handleImageClick(imageSrc: String) {
        val currentTime = System.currentTimeMillis()
        // Ignore repeated clicks within one second
        if ((currentTime - fragment.lastTime) < 1000) return
        fragment.lastTime = System.currentTimeMillis()
        val bundle = Bundle()
        Toast.makeText(fragment.context, "Start downloading image", Toast.LENGTH_SHORT).show()
        if (imageSrc.startsWith("data:image")) {
            try {
                // For a src like data:image/png;base64,AAAA only the text after base64, is
                // decoded; without that marker the whole string is kept.
                val base64Data = imageSrc.substringAfter("base64,")
                val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
                // A null bitmap from undecodable bytes fails at compress, and that failure, like
                // any decode or write error, ends in the catch toast.
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                // The name depends only on fragment.startTime, so clicks while it is unchanged
                // write to the same path.
                val file = File(fragment.downloadDir, "image_${fragment.startTime}.png")
                FileOutputStream(file).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                    fileOutputStream.flush()
                }
                Log.d("ImageSaved", "Base64 image saved to: ${file.absolutePath}")
                fragment.activity?.runOnUiThread(OpenDrawOptionTask(fragment, file))

            } catch (e: Exception) {
                Toast.makeText(fragment.context, "Error downloading image", Toast.LENGTH_SHORT).show()
            }
        } else {
            val task: ImageDownloadTask = ImageDownloadTask(imageSrc, fragment)
            val thread: Thread = Thread(task)
            thread.start()
        }
        // Logged in both branches with an empty bundle, right after the save or download has been
        // started.
        AnalyticsLogger.logEvent("scBrowserGG_Item_CLICK", null, bundle)
    }
}
