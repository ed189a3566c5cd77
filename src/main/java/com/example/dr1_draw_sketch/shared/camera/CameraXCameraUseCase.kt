/*
 * Wraps CameraX so that one preview, still-capture and video set can be bound again whenever the
 * lens changes. Calls must come in order: startCamera fetches the provider, then bindPreview
 * stores the owner and surface and binds. Until both the provider and the owner are set, binding
 * does nothing. Each bind replaces recorder with a fresh VideoCapture.
 */
package com.example.dr1_draw_sketch.shared.camera

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import java.io.File
import timber.log.Timber

/**
 * The camera of the trace screen: preview, still capture and video recording bound to one
 * lifecycle, with the lens that lensFacing names.
 */
class CameraXCameraUseCase(
    private val application: Application,
    val context: Context,
) {
    /**
     * A new value takes effect only at the next bindUseCases.
     */
    var lensFacing = CameraSelector.LENS_FACING_BACK
    var boundCamera: Camera? = null
    var recorder: VideoCapture<Recorder>? = null
    var recording: Recording? = null

    private var cameraProvider: ProcessCameraProvider? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private val preview = Preview.Builder().build()
    private val imageCapture = ImageCapture.Builder().build()

    fun startCamera() {
        // get() blocks the calling thread until the provider future completes.
        cameraProvider = ProcessCameraProvider.getInstance(context).get()
    }

    fun bindPreview(lifecycleOwner: LifecycleOwner, surfaceProvider: Preview.SurfaceProvider) {
        this.lifecycleOwner = lifecycleOwner
        preview.setSurfaceProvider(surfaceProvider)
        // If this is called before startCamera, it only stores the owner and surface; the bind
        // itself is skipped.
        bindUseCases()
    }

    /** Switches between the front and the back lens and binds again. */
    fun toggleCamera() {
        lensFacing = if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
            CameraSelector.LENS_FACING_BACK
        } else {
            CameraSelector.LENS_FACING_FRONT
        }
        // A rebind unbinds everything, so the previous recorder object is replaced.
        bindUseCases()
    }

    /** Captures one still and hands it over as a bitmap; a failed capture hands over nothing. */
    fun takePicture(onResult: (Bitmap) -> Unit) {
        // The timestamped name keeps captures from overwriting each other. The file lives only
        // until it is decoded.
        val file = File(application.cacheDir, "capture_${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // If decodeFile returns null, onResult is never called. The file is deleted
                    // either way.
                    BitmapFactory.decodeFile(file.absolutePath)?.let(onResult)
                    file.delete()
                }

                override fun onError(exception: ImageCaptureException) {
                    // On error, onResult is not called.
                    Timber.e(exception, "Capture failed")
                }
            },
        )
    }

    private fun bindUseCases() {
        val provider = cameraProvider ?: return
        val owner = lifecycleOwner ?: return
        // Clearing the earlier bindings first lets the same preview and imageCapture be bound
        // again with the new selector.
        provider.unbindAll()
        val videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
        recorder = videoCapture
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // boundCamera is replaced on every bind, so it refers to the camera of the current
        // lensFacing.
        boundCamera = provider.bindToLifecycle(owner, cameraSelector, preview, imageCapture, videoCapture)
    }
}
