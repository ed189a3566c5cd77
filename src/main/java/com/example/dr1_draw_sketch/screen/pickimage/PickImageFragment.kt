/*
 * Shows the device's images in a three-column grid with an album list beside it, driven by the
 * screen's view model. onViewReady builds both adapters, wires the click listeners and starts
 * collecting the view model's flows. Those flows then feed the grid, the album list and the
 * progress indicator. onResume checks read permission each time the screen comes back. If
 * permission is missing it asks for it; if granted it reloads the images. hideDropdown closes the
 * album dropdown and turns the arrow back.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.FragmentPickImageBinding
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.shared.permission.ReadPermission
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import unnamed.MixedListAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PickImageFragment :
    PickImageBaseFragment<FragmentPickImageBinding, PickImageVM, MainViewModel>() {
    /**
     * Scoped to the activity, so it is the same instance other fragments of that activity get.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickImageBinding =
        FragmentPickImageBinding::inflate
    /**
     * Scoped to this fragment, so its flows and loaded images belong to this screen only.
     */
    val viewModel: PickImageVM by viewModels<PickImageVM>()

    /**
     * Replaced in onViewReady by an adapter carrying a click handler; this first instance only
     * fills the field until then.
     */
    private var imageAdapter = MixedListAdapter(7, null)
    private var folderAdapter = MixedListAdapter(null as ((Any?, Any?) -> Unit)?)

    /**
     * Kept when the arguments name no "NAVIGATE_ID" (the trace screen and the result screen open this one without it).
     */
    var navigateId: Int = R.id.aicartoonFragment

    override fun handleBack() {
        AnalyticsLogger.logEvent("scPickImage_BACK", AdType.INTERSTITIAL, PickImageClickHandler(this, 1))
    }

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scPickImage")
        arguments?.let {
            // The current value is the default, so a missing key leaves navigateId unchanged.
            navigateId = it.getInt("NAVIGATE_ID", navigateId)
        }
        // Must be assigned before the collectors below start, since they submit to whichever
        // instance the field holds.
        imageAdapter = MixedListAdapter(7, PickImageClickHandler(this, 2))
        binding?.apply {
            listImageRv.layoutManager = GridLayoutManager(requireContext(), 3)
            listImageRv.adapter = imageAdapter
            folderAdapter =
                MixedListAdapter(FolderSelectHandler(this, this@PickImageFragment))
            folderRv.layoutManager = LinearLayoutManager(requireContext())
            folderRv.adapter = folderAdapter
        }

        binding?.apply {
            layoutChooseFolder.setOnClickListener(PickImageClickListener(this@PickImageFragment, 0))
            imgArrow.setOnClickListener(PickImageClickListener(this@PickImageFragment, 1))
            cameraLayout.setOnClickListener(PickImageClickListener(this@PickImageFragment, 2))
            arrowLayout.setOnClickListener(RotateArrowClickListener(this, this@PickImageFragment))
        }

        // repeatOnLifecycle cancels these collectors when the view stops and restarts them on
        // start. Each flow runs in its own launch because collectLatest never returns while the
        // flow stays active.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.localImagePathsFlow.collectLatest { paths ->
                        (imageAdapter.extra as AsyncListDiffer<Any?>).submitList(paths)
                    }
                }

                launch {
                    // A false value does nothing here; hiding is left to isLoadingFlow, which
                    // writes the same view, so the latest emission of either wins.
                    viewModel.isProcessingFlow.collectLatest { isProcessing ->
                        if (isProcessing) {
                            showProcessing()
                        }
                    }
                }

                launch {
                    // The whole album list is swapped in and fully redrawn, with no diffing.
                    viewModel.albumsFlow.collectLatest { albums ->
                        folderAdapter.data = albums
                        folderAdapter.notifyDataSetChanged()
                    }
                }

                launch {
                    viewModel.isLoadingFlow.collectLatest {
                        binding?.progressImage?.isVisible = it
                    }
                }
            }
        }

        binding?.nativeCollage?.let { HakiAdView.showAd(it) }
    }

    /**
     * Running the check in onResume means a permission granted outside the app is seen on return.
     * When permission is granted, the images reload on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (!hasAnyPermissionGranted(setOf(ReadPermission()))) {
            viewModel.setHasPermission(false)
            requestPermission(
                ReadPermission(
                    PickImageInitAction(this, PickImageAction(this, 0)),
                    PickImageAction(this, 1)
                )
            )
        } else {
            viewModel.setHasPermission(true)
            viewModel.loadImagesFromDevice(requireContext())
        }
    }

    private fun showProcessing() {
        binding?.progressImage?.isVisible = true
    }

    fun hideDropdown() {
        // Turns the arrow from 180 to 360 degrees about its centre, ending where 0 degrees would
        // be. fillAfter keeps it there once the animation stops.
        val rotateAnimation = RotateAnimation(180f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 200  // Animation duration in milliseconds
            fillAfter = true  // Keeps the final state of the animation
            interpolator = LinearInterpolator()
        }
        // Only runs when the dropdown is open, so repeated calls do not replay the animation.
        if (binding?.layoutDropDown?.isVisible == true) {
            binding?.layoutDropDown?.isVisible = false
            binding?.imgArrow?.startAnimation(rotateAnimation)
        }
    }
}
