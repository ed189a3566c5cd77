/*
 * Fetches an image from a URL, saves it as a PNG in the fragment's download folder, and then
 * records it and opens the preview screen. ImageDownloadTask does the network and file work and
 * passes the saved File to OpenDrawOptionTask through runOnUiThread. Any exception in the download
 * or save shows an error toast instead. The file name and the image id both come from the
 * fragment's startTime. For example, a startTime of 5000 gives the file image_5000.png and the id
 * 5.
 */
package com.example.dr1_draw_sketch.screen.imagesearch

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import android.widget.Toast
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.ImageModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.launch

class ImageDownloadTask(
    private val payload: String,
    private val fragment: ImageSearchWebFragment
) : Runnable {
    override fun run() {
          try {

            val imageUrl = payload
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            // The finally block disconnects even if connecting or decoding throws. If decoding
            // yields null, an exception is thrown before saving, and the outer catch shows the
            // toast.
            val bitmap: Bitmap = try {
                connection.doInput = true
                connection.connect()

                // Decode the image from the input stream
                val inputStream: InputStream = connection.inputStream
                inputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }

               // Save the image to local storage

            val imageFile = File(fragment.downloadDir, "image_${fragment.startTime}.png")
            FileOutputStream(imageFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
            }

            Log.d("ImageDownloaded", "Image downloaded to: ${imageFile.absolutePath}")

              // When the fragment has no activity, neither the preview nor the error toast
              // appears.
              fragment.activity?.runOnUiThread(OpenDrawOptionTask(fragment,imageFile))

        } catch (e: Exception) {
            fragment.activity?.runOnUiThread { Toast.makeText(fragment.context, "Error downloading image", Toast.LENGTH_SHORT).show() }
        }
    }

}

class OpenDrawOptionTask(
    private val fragment: ImageSearchWebFragment,
    private val payload: File
) : Runnable {
    override fun run() {

        val file = payload

        // Runs in the fragment's lifecycleScope, so the work is cancelled when that lifecycle
        // ends.
        fragment.lifecycleScope.launch {

            // The id is startTime divided by 1000 and truncated to Int, and iconLocal points at
            // the saved PNG.
            val imageModel = ImageModel(
                id = (fragment.startTime / 1000).toInt(),
                iconLocal = file.absolutePath,
                categoryId = 9999
            )

            fragment.repository.insertNewImage(imageModel)
            fragment.navigate(R.id.screen_preview, bundleOf("IMAGE_NAVIGATE" to imageModel),R.id.main_container)

        }


    }

}
