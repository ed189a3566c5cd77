package com.example.dr1_draw_sketch.screen.customcamera

import android.os.Bundle
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import timber.log.Timber

/**
 * Receives the photo the capture button took: it is kept in the fragment's list and handed back
 * to the caller as the "data_camera" result (image_path), then the camera screen closes.
 */
class CameraImageSavedCallback(private val fragment: CameraFragment) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        val path = outputFileResults.savedUri ?: return
        fragment.capturedImages.add(path.toString())
        if (fragment.navController != null) {
            val result = Bundle().apply {
                putString("image_path", path.toString())
            }
            fragment.parentFragmentManager.setFragmentResult("data_camera", result)
            fragment.navController!!.popBackStack()
        }
    }

    override fun onError(exception: ImageCaptureException) {
        Timber.e(exception, "Photo capture failed")
    }
}
