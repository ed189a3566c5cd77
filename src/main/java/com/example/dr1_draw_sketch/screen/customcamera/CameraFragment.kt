/*
 * Sets up the camera screen. When the view is ready it reads the navigation arguments and asks for
 * the CameraX process provider in the background. Once the provider is ready, it hands the
 * provider and the binding to CameraHelper. Each control is wired to a CameraFragmentActions built
 * with its own id. The public fields are shared state; CameraFragmentCallback reads and writes
 * cameraSelector and flashEnabled and reads cameraHolder. The companion's mode flag, set by
 * updateModeButtons, decides whether onViewReady restores the photo-mode layout or clears the
 * captured list. The single-thread executor is created in onViewReady and shut down in onDestroy.
 */
package com.example.dr1_draw_sketch.screen.customcamera

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.functions.CameraHelper
import androidx.camera.core.Camera
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.HakiAdView
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.bumptech.glide.RequestManager
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.databinding.FragmentCameraBinding
import com.example.dr1_draw_sketch.extension.DebouncedTouchListener
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import com.example.dr1_draw_sketch.extension.showView
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject

class CameraFragment : CameraFragmentBase<FragmentCameraBinding, CameraViewModel, MainViewModel>() {

    var imageCapture: ImageCapture? = null
    var cameraExecutor: ExecutorService? = null
    /**
     * Set outside this file; flash toggling in CameraFragmentCallback does nothing while this or
     * its cameraControl is null.
     */
    var cameraHolder: Camera? = null
    /**
     * Torch state as CameraFragmentCallback last set it; starts off.
     */
    var flashEnabled = false
    /**
     * Null when there is no arguments bundle; Bundle.getInt gives 0 when the key is missing.
     */
    var navigateId: Int? = null

    @Inject
    lateinit var glide: RequestManager

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCameraBinding
        get() = FragmentCameraBinding::inflate

    private val mainViewModel: MainViewModel by activityViewModels()
    val viewModel: CameraViewModel by viewModels()

    /**
     * Starts on the back camera; CameraFragmentCallback id 0 flips it between back and front
     * before rebinding.
     */
    var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * When photo mode is restored, the last path is loaded into previewImage and the list size is
     * shown in countText.
     */
    val capturedImages = ArrayList<String>()

    @JvmField
    val permissionRequest = lazy(CameraFragmentActions(this, 1))

    companion object {
        const val DEFAULT_INDEX = 0
        // Camera-screen state kept for the whole process: the capture mode and the selected tab.
        @JvmField
        var mode = 0
        @JvmField
        var selectedTab = 0
        // Recomputed on each read: always CAMERA, plus WRITE_EXTERNAL_STORAGE on P and lower, or
        // READ_MEDIA_IMAGES on Q only; the when stops at its first true branch, so P gets only the
        // first extra permission.
        private val PERMISSIONS: Array<String>
            get() {
                val permissions = mutableListOf(Manifest.permission.CAMERA)
                when {
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ->
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q ->
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                }
                return permissions.toTypedArray()
            }
    }

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scCamera")
        // A missing bundle or key leaves imageNavigate untouched.
        arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")?.let { model ->
            viewModel.imageNavigate.value = model
        }

        navigateId = arguments?.getInt("NAVIGATE_ID")

        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        val mainExecutor = ContextCompat.getMainExecutor(requireContext())
        // The listener runs on the main thread once the provider is ready; it does nothing
        // if the fragment's view is gone meanwhile.
        cameraProviderFuture.addListener({
            view?.let { CameraHelper.initCameraProvider(cameraProviderFuture, it.context, binding, this) }
        }, mainExecutor)

        // Every control except feedbackButton goes through a CameraFragmentActions with a distinct
        // id; captureButton uses a touch listener debounced by 500 ms instead of a click listener.
        binding?.apply {
            flashButton.setDebouncedClickListener { CameraFragmentActions(this@CameraFragment, 2).invoke() }
            captureButton.setOnTouchListener(DebouncedTouchListener(500L, CameraFragmentActions(this@CameraFragment, 3)))
            zoomButton.setDebouncedClickListener { CameraFragmentActions(this@CameraFragment, 4).invoke() }
            gridButton.setDebouncedClickListener { CameraFragmentActions(this@CameraFragment, 5).invoke() }
            feedbackButton.setDebouncedClickListener { SupabaseSetupTask(4).invoke() }
            photoTab.setDebouncedClickListener { CameraFragmentActions(this@CameraFragment, 6).invoke() }
            portraitTab.setDebouncedClickListener { CameraFragmentActions(this@CameraFragment, 7).invoke() }
            videoTab.setDebouncedClickListener { CameraFragmentActions(this@CameraFragment, 8).invoke() }
            switchCameraButton.setDebouncedClickListener { CameraFragmentActions(this@CameraFragment, 0).invoke() }
        }

        // Mode 2 is the photo mode set by updateModeButtons(); restore its screen state
        if (mode == 2) {
            binding?.previewImage?.let {
                // A new screen's list is empty though mode stays 2: then nothing is loaded.
                capturedImages.lastOrNull()?.let { path -> glide.load(path).into(it) }
            }
            // Reapplies the photo-tab highlight and sets mode to 2 again.
            updateModeButtons()
            // Shows the review controls (preview, count, gallery, settings, switch camera) and
            // hides the mode tabs and the other capture extras.
            binding?.apply {
                countText.text = capturedImages.size.toString()
                portraitTab.hideView()
                videoTab.hideView()
                statusText.hideView()
                feedbackButton.hideView()
                switchCameraButton.showView()
                timerButton.hideView()
                titleText.hideView()
                cardView.showView()
                previewImage.showView()
                countText.showView()
                galleryButton.showView()
                photoTab.hideView()
                settingsButton.showView()
            }
        } else {
            // Outside photo mode, earlier captures are not kept.
            capturedImages.clear()
        }

        // Keeps an executor left from an earlier view of this same fragment instance, so
        // recreating the view does not start a second thread.
        cameraExecutor = cameraExecutor ?: Executors.newSingleThreadExecutor()

        // Fails fast if the fragment is no longer attached
        requireContext()

        binding?.adView?.let {
            HakiAdView.showAd(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tied to onDestroy rather than to the end of the view, to match the reuse in onViewReady;
        // shutdown lets queued tasks finish but accepts no new ones.
        cameraExecutor?.shutdown()
    }

    fun updateModeButtons() {
        // mode is global, so it outlives this fragment and drives the photo-mode
        // restore in onViewReady.
        mode = 2
        // Marks photoTab as selected, and gives the video and portrait tabs the off background and
        // a dimmer text color.
        binding?.apply {
            photoTab.setBackgroundResource(R.drawable.bg_mode_photo_on)
            photoTab.setTextColor(Color.parseColor("#FFFFFF"))
            videoTab.setBackgroundResource(R.drawable.bg_mode_photo_off)
            videoTab.setTextColor(Color.parseColor("#61FFFFFF"))
            portraitTab.setBackgroundResource(R.drawable.bg_mode_photo_off)
            portraitTab.setTextColor(Color.parseColor("#61FFFFFF"))
        }
    }
}
