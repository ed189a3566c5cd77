/*
 * Shows one image to draw over, with playback, flip, share and a strip of more images, and leads
 * to a preview after saving. Nearly every control sends its tap to DrawPaperVM, and the view
 * follows that view model's flows: the current image, the playback flag, the image list and the
 * panel filter. Those flows are collected only while the view is at least STARTED. The finish
 * button shows an interstitial first, then suspends in saveImage, and only after that navigates to
 * the preview with the current image.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.common.AppUtils
import app.gallery2.ImageGridAdapter
import app.settings.RemoteSettings
import com.android.haki.HakiAdManager
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.base.BaseViewModelFragment
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.android.haki.ads.base.AdType
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.PickVisualMediaRequest
import com.example.dr1_draw_sketch.shared.AppUtils as SharedAppUtils
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.databinding.FragmentDrawPaperBinding
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.extension.loadImageModel
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import com.example.dr1_draw_sketch.extension.showView
import com.example.dr1_draw_sketch.screen.draw.jalrilio.AlbumStateSelected
import com.example.dr1_draw_sketch.screen.draw.jalrilio.CustomStateNone
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class DrawPaperFragment : BaseViewModelFragment<FragmentDrawPaperBinding, DrawPaperVM, MainViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDrawPaperBinding =
        FragmentDrawPaperBinding::inflate

    private val mainViewModel: MainViewModel by activityViewModels()
    val viewModel: DrawPaperVM by viewModels()

    private var adapter = ImageGridAdapter()

    /**
     * Photo picker that returns at most 5 images per pick; the chosen URIs go to the view model as
     * one list.
     */
    val requestMediaLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(5)) { uris ->
        viewModel.addImages(uris)
    }

    /**
     * System back behaves like the close button and simply pops this screen.
     */
    override fun handleBack() {
        findNavController().popBackStack()
    }

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scDrawPaper")
        // The same "IMAGE_NAVIGATE" key later carries the image on to the preview screen.
        arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")?.let {
            viewModel.setImage(it)
        }
        // The remote flag decides whether the guideline dialog opens on entry; its callback does
        // nothing.
        if (RemoteSettings.isFirstTimeUsDrawPaper) {
            context?.apply {
                AppUtils.showTextGuidelineDialog(this, requireActivity()) {

                }
            }
        }
        // Click listeners for the buttons and images
        binding?.apply {
            closeImage.setOnClickListener {
                findNavController().popBackStack()
            }

            shareImage.setOnClickListener {
                // Shares the local icon when the image is local, otherwise the remote icon.
                SharedAppUtils.shareImage(requireContext(), null, viewModel.imageStateFlow.value.let { if (it.isImageLocal) it.iconLocal else it.iconRemote })
            }

            flipImage.setOnClickListener {
                // Negating scaleX mirrors the image, so a second tap restores it, for example 1f
                // to -1f and back to 1f.
                ivImage.scaleX = -ivImage.scaleX
            }

            // Save the image, then open the preview
            ivFinish.setDebouncedClickListener {
                // The save and the navigation run only from the ad callback, and navigation waits
                // until saveImage resumes.
                showInterstitial {
                    lifecycleScope.launch {
                        saveImage()
                        navigateWithDefaults(
                            R.id.previewFragment,
                            bundleOf("IMAGE_NAVIGATE" to viewModel.imageStateFlow.value)
                        )
                    }
                }
            }

            moreImage.setOnClickListener {
                // Passes true when the more-image panel is showing at the time of the tap.
                viewModel.toggleMoreImage(llMoreImage.visibility == View.VISIBLE)
            }

            playImage.setOnClickListener {
                // Playback is only for local images; a remote image just stops any loading and
                // returns.
                if (!viewModel.isLocal()){
                    viewModel.showLoading(false)
                    return@setOnClickListener
                }
                // The progress flag acts as "playing": when it is set the tap stops playback,
                // otherwise checkAnimator runs.
                if (viewModel.progressVisibleFlow.value){
                    viewModel.showLoading(false)
                }else{
                   viewModel.checkAnimator()
                }
            }

            nextImage.setOnClickListener {
                // Stops playback before moving to another image; prevImage below does the same.
                viewModel.showLoading(false)
                viewModel.nextImage()
            }

            lockImage.setOnClickListener(DrawPaperClickListener(this@DrawPaperFragment, 2))

            prevImage.setOnClickListener {
                viewModel.showLoading(false)
                viewModel.prevImage()
            }

            footerLayout.setOnClickListener {
               viewModel.startDrag()
            }

            titleText.setOnClickListener {
               AppUtils.showTextGuidelineDialog(requireContext(), requireActivity()) {}
            }

            // The gallery choice opens the photo picker; the photos come back to requestMediaLauncher.
            llChooseImageGallery.setOnClickListener {
                requestMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            }
        }
        // repeatOnLifecycle starts these collectors each time the view reaches STARTED and cancels
        // them when it drops below that state, so hidden views are never updated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Collecting changes for the main image
                launch {
                    viewModel.imageStateFlow.collectLatest {
                        binding?.apply {
                            ivImage.loadImageModel(it, 1)
                            // Resets alpha to full each time a new image arrives.
                            ivImage.alpha = 1f
                        }
                    }
                }

                // Playback state: play icon and image interaction
                launch {
                    viewModel.progressVisibleFlow.collectLatest { isVisible ->
                        binding?.apply {
                            playImage.setImageResource(
                                if (isVisible) R.drawable.ic_remove else R.drawable.ic_play
                            )
                            // The image lock follows the same flag as the play icon, so the image
                            // is locked exactly while progress is visible.
                            ivImage.setLock(isVisible)
                        }
                    }
                }

                launch {
                    // Reads the adapter field on each emission, so it reaches the adapter assigned
                    // further down, not the one created at construction.
                    viewModel.imagesStateFlow.collectLatest { data ->
                        adapter.submitImages(data)
                    }
                }

                // Observing visibility of the more-image and gallery panels
                launch {
                    // The binding is taken once; if it is null here, filter changes are never
                    // shown.
                    binding?.let { localBinding ->
                        viewModel.filterStateFlow.collectLatest {
                            when (it) {
                                is AlbumStateSelected -> {
                                    localBinding.llMoreImage.showView()
                                    // With an album selected, the gallery chooser appears only
                                    // when the current image is local.
                                    localBinding.llChooseImageGallery.visibility =
                                        if (viewModel.imageStateFlow.value.isImageLocal)  View.VISIBLE else View.GONE
                                }
                                is CustomStateNone -> {
                                    localBinding.llMoreImage.hideView()
                                    localBinding.llChooseImageGallery.hideView()
                                }

                                else -> {
                                    localBinding.llMoreImage.hideView()
                                    localBinding.llChooseImageGallery.hideView()
                                }
                            }
                        }
                    }
                }
            }
        }

        binding?.adView?.let {
            it.showAd()
        }

        // Replaces the first adapter with one that has click handlers, and fills it with the
        // current list so it is not empty before the next emission.
        adapter = ImageGridAdapter(onItemClick = {
            DrawPaperClickHandler(this, 1).invoke(it)
        }, onMoreClick = {
                DrawPaperAction(this, 2).invoke()
        }).apply { submitImages(viewModel.imagesStateFlow.value) }
        binding?.listView?.adapter = adapter
    }

    /** Shows the finish interstitial, then runs onDone whatever the ad's result. */
    private fun showInterstitial(onDone: () -> Unit) {
        // onDone is passed as the callback of the logged event.
        AnalyticsLogger.logEvent("scDrawPaper_Finish_CLICK", AdType.INTERSTITIAL) { onDone() }
    }

}
