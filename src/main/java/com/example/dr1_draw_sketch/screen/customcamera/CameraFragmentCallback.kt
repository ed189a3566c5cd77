/*
 * Acts on a CameraFragment in response to an AdSession and ignores the session itself, so only the
 * fragment and callbackId shape the result. It switches lenses by rebinding the provider through
 * CameraHelper, navigates back, or toggles the torch through the fragment's camera control,
 * keeping flashEnabled in step.
 */
package com.example.dr1_draw_sketch.screen.customcamera

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.functions.CameraHelper
import com.android.haki.ads.base.AdSession
import androidx.navigation.fragment.findNavController

/**
 * Dispatches on callbackId: 0 switches camera, 1 closes the screen, and every other id toggles flash.
 */
class CameraFragmentCallback(
    private val fragment: CameraFragment,
    private val callbackId: Int
) : (AdSession) -> Unit {

    override fun invoke(session: AdSession) {
        when (callbackId) {
            0 -> {
                // Any selector other than the back-camera default, the front one included,
                // switches back to the back camera.
                val cameraSelector: CameraSelector = if (fragment.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                    CameraSelector.DEFAULT_FRONT_CAMERA
                } else {
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                fragment.cameraSelector = cameraSelector
                val cameraProviderFuture = ProcessCameraProvider.getInstance(fragment.requireContext())
                val mainExecutor = ContextCompat.getMainExecutor(fragment.requireContext())
                // Rebinding runs later on the main thread; if the fragment's view is gone by then
                // nothing is bound, though cameraSelector has already changed.
                cameraProviderFuture.addListener({
                    fragment.view?.let { CameraHelper.initCameraProvider(cameraProviderFuture, it.context, fragment.binding, fragment) }
                }, mainExecutor)
            }
            1 -> {
                fragment.findNavController().navigateUp()
            }
            else -> {
                // With no bound camera the torch and flashEnabled both stay as they were.
                if (fragment.cameraHolder?.cameraControl == null) return
                if (fragment.flashEnabled) {
                    fragment.cameraHolder?.cameraControl?.enableTorch(false)
                } else {
                    fragment.cameraHolder?.cameraControl?.enableTorch(true)
                }
                // Flipped only once a camera control was reached.
                fragment.flashEnabled = !fragment.flashEnabled
            }
        }
    }
}
