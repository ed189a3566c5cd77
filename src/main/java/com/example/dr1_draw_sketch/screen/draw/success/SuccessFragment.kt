/*
 * Drives a result screen. It reads an image and a capture path from the fragment arguments into
 * SuccessViewModel, then builds a two-column grid whose adapter gets one SuccessClickHandler per
 * action slot. While the view is started, it collects the view model's image, albums and icon path
 * flows and pushes each value into the adapter. Album lists are capped at 30 items, and ad markers
 * are spliced in when ads are enabled. The done button goes back, going through an interstitial
 * analytics event only when a network transport is present.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import draw.success.adapter.SuccessAdapter
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.android.haki.HakiAdManager
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.databinding.FragmentSuccessBinding
import com.example.dr1_draw_sketch.screen.draw.drawoption.DrawOptionSpanSizeLookup
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.settings.RemoteSettings
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.base.BaseViewModelFragment
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class SuccessFragment :
    BaseViewModelFragment<FragmentSuccessBinding, SuccessViewModel, MainViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessBinding =
        FragmentSuccessBinding::inflate

    private val mainViewModel: MainViewModel by activityViewModels()
    val viewModel: SuccessViewModel by viewModels()
    /**
     * Assigned in onViewReady before the collectors start; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var successAdapter: SuccessAdapter

    override fun onViewReady() {

        AnalyticsLogger.logScreen("scSuccess")

        // The counter grows on every onViewReady call, so a recreated view counts again.
        RemoteSettings.countImageSuccess = RemoteSettings.countImageSuccess.plus(1)

        // Both arguments are optional; when a key is missing, the view model keeps whatever it
        // already holds.
        val image = arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")
        if (image != null) {

            viewModel.updateImage(image)
        }
        val imageCapture = arguments?.getString("IMAGE_CAPTURE_NAVIGATE")
        if (imageCapture != null) {
            // Writing the mutable flow directly lets the iconPath collector below hand the path to
            // the adapter.
            viewModel.mutableIconPath.value = imageCapture
        }

        // Each slot gets its own handler with a distinct numeric code; this must run before the
        // collectors, which write straight into successAdapter.
        successAdapter = SuccessAdapter(
            captureListener = SuccessClickHandler(this, 2),
            itemIconOne = SuccessClickHandler(this, 0),
            itemIconTwo = SuccessClickHandler(this, 8),
            itemIconThree = SuccessClickHandler(this, 9),
            itemIconFour = SuccessClickHandler(this, 10),
            itemIconFive = SuccessClickHandler(this, 13),
            itemIconSix = SuccessClickHandler(this, 11),
            itemIconSeven = SuccessClickHandler(this, 12),
            itemIconEight = SuccessClickHandler(this, 3),
            albumListener = SuccessClickHandler(this, 1)
        )

        binding?.recyclerview?.run {
            val columnCount = 2
            val layoutManager = GridLayoutManager(requireContext(), columnCount)
            layoutManager.spanSizeLookup =
                DrawOptionSpanSizeLookup(this@SuccessFragment, 1)
            setLayoutManager(layoutManager)
            adapter = successAdapter
        }
        binding?.apply {
            imgDone.setOnClickListener {
                // Online, the back navigation is passed as the callback of logEvent, so it happens
                // only when that call invokes it; offline, it happens at once.
                if (isNetworkConnected()) {
                    AnalyticsLogger.logEvent(
                        "scSuccess_BACK",
                        AdType.INTERSTITIAL
                    ) {
                        requireActivity().onBackPressed()
                    }
                } else requireActivity().onBackPressed()
            }
            btnShare.setOnClickListener {
                // Reuses code 12, the same one given to itemIconSeven, with a null argument.
                SuccessClickHandler(this@SuccessFragment, 12).invoke(null)
            }
        }
        // Collect the view model state while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    try {
                        // A new image cancels the block still running for the previous one;
                        // exceptions are printed so they do not end this coroutine's siblings.
                        viewModel.image.collectLatest { image ->
                            println("Image id " + image.id)
                            successAdapter.placeholder = image
                            successAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                launch {
                    viewModel.albums.collectLatest {
                        // Copying into a new ArrayList keeps the ad insertions below from touching
                        // the emitted list.
                        successAdapter.items = ArrayList(it.take(30))
                        if (HakiAdManager.getAds().enabled) {
                            // Obtén el lugar donde insertar el anuncio
                            val place = mutableListOf<Int>()
                            var loop = 3
                            // The offset place.size makes up for the shift each earlier insertion
                            // causes. With 30 items, loop 3 gives index 2 and loop 23 gives 1 + 22
                            // = 23, then loop 43 stops. Inserting at 2 and then at 23 leaves 32
                            // entries. Fewer than 3 items get no ad.
                            while (loop <= successAdapter.items.size) {
                                place += place.size + (loop - 1)
                                loop += 20
                            }
                            place.forEach {
                                // Uses the growing size, so an index equal to the size appends at
                                // the end.
                                if (it <= successAdapter.items.size) {
                                    successAdapter.items.add(it, successAdapter.adViewTag)
                                }
                            }
                        }
                        successAdapter.notifyDataSetChanged()
                    }
                }
                launch {
                    viewModel.iconPath.collectLatest {
                        successAdapter.capturePath = it
                        successAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        // Results posted under "data_camera" reach ImagePathListener, which holds this fragment.
        setFragmentResultListener("data_camera", ImagePathListener(this))
        binding?.adNative?.showAd()
    }

    /** True when the active network runs over Wi-Fi, cellular or Ethernet. */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, counts as offline.
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
            ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

}
