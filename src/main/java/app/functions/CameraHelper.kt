package app.functions

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import com.example.dr1_draw_sketch.databinding.FragmentCameraBinding
import com.example.dr1_draw_sketch.screen.customcamera.CameraFragment
import com.google.common.util.concurrent.ListenableFuture

/**
 * Binds the camera screen's preview and still capture to the lens the fragment has selected.
 */
object CameraHelper {
    fun initCameraProvider(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        context: Context,
        binding: FragmentCameraBinding?,
        fragment: CameraFragment,
    ) {
        val cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        binding?.previewView?.let { preview.setSurfaceProvider(it.surfaceProvider) }
        val imageCapture = ImageCapture.Builder().build()
        fragment.imageCapture = imageCapture
        // Rebinding replaces the use cases of the lens chosen before.
        cameraProvider.unbindAll()
        fragment.cameraHolder = cameraProvider.bindToLifecycle(
            fragment.viewLifecycleOwner,
            fragment.cameraSelector,
            preview,
            imageCapture,
        )
    }
}
