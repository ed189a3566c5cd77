/*
 * Shows draw options for an image passed in the fragment arguments, in a two-column grid whose
 * adapter follows the view model's selected image and image list. onViewReady must run first,
 * because it creates the lateinit adapter that both flow collectors write into. The arguments feed
 * the view model, which then drives the grid through two flows collected while the view is
 * started. When ads are enabled, ad placeholders are spliced into the list, and back presses go
 * through an interstitial ad whose callback is another handler bound to this fragment.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption

import app.jalrilio.ui.DrawOptionsAdapter
import app.analytics.EcommerceAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.databinding.FragmentDrawOptionBinding
import com.google.firebase.analytics.FirebaseAnalytics
import app.functions.SwitchLambda
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class DrawOptionFragment :
    DrawOptionFragmentBase<FragmentDrawOptionBinding, DrawOptionVM, MainViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDrawOptionBinding =
        FragmentDrawOptionBinding::inflate

    private val viewModelA: MainViewModel by activityViewModels()
    val viewModel: DrawOptionVM by viewModels()
    /**
     * Created in onViewReady; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var drawOptionAdapter: DrawOptionsAdapter

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scDrawOption")
        arguments?.let {
            // Null arguments or a missing key leave the view model's image unchanged and skip the
            // analytics event.
            val image = it.getParcelable<ImageModel>("IMAGE_NAVIGATE")

            image?.let {
                // Set selected image
                viewModel.updateImage(image)
                // Comparing with false means a null isImageLocal is treated like a local image, so
                // no event is logged.
                if (image.isImageLocal == false) {
                    val itemBundle = Bundle().apply {
                        putParcelableArray(
                            FirebaseAnalytics.Param.ITEMS,
                            arrayOf(EcommerceAnalytics.createItemBundle(image, ""))
                        )
                        putDouble(FirebaseAnalytics.Param.VALUE, 0.0)
                        putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                    }
                    EcommerceAnalytics.firebaseAnalytics
                        .logEvent(FirebaseAnalytics.Event.VIEW_ITEM, itemBundle)
                }
            }
        }

        drawOptionAdapter = DrawOptionsAdapter(
            DrawOptionClickHandler(this, 1),
            DrawOptionClickHandler(this, 6),
            SwitchLambda(9),
            DrawOptionClickHandler(this, 0),
            DrawOptionClickHandler(this, 8),
            DrawOptionClickHandler(this, 9),
            DrawOptionActions(this, 2)
        )

        binding?.recycler?.apply {
            // Two columns per row; the span lookup decides for each position how many columns a
            // cell takes.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = DrawOptionSpanSizeLookup(this@DrawOptionFragment, 0)
            }

            adapter = drawOptionAdapter
        }

        binding?.let {
            it.imageA.setOnClickListener(
                DrawOptionClickListener(
                    this,
                    0
                )
            )
            it.imageB.setOnClickListener(
                DrawOptionClickListener(
                    this,
                    1
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED. They are cancelled on
            // stop and restart from scratch on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    try {
                        // collectLatest cancels an unfinished block when a newer image arrives.
                        // Any exception from this flow is printed and ends only this collector,
                        // not the list collector.
                        viewModel.selectedImage.collectLatest {
                            println("Image id ${it.id}")
                            drawOptionAdapter.selectedImage = it
                            drawOptionAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                launch {
                    viewModel.imageList.collectLatest { imageList ->
                        drawOptionAdapter.items = imageList.take(30).toMutableList()
                        if (HakiAdManager.getAds().enabled) {
                            // Each earlier insertion shifts the following ad slots by one
                            val insertPositions = ArrayList<Int>()
                            // With 30 items the indices are 3 and 23, giving positions 0+2 = 2 and
                            // 1+22 = 23. Inserting at 2 grows the list to 31, then inserting at 23
                            // grows it to 32, so the ads sit at positions 2 and 23. Fewer than 3
                            // items produce no ad.
                            for (index in 3..drawOptionAdapter.items.size step 20) {
                                insertPositions.add(insertPositions.size + (index - 1))
                            }
                            for (position in insertPositions) {
                                if (position <= drawOptionAdapter.items.size) {
                                    drawOptionAdapter.items.add(
                                        position,
                                        drawOptionAdapter.adTag
                                    )
                                }
                            }
                        }
                        drawOptionAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // The banner ad is shown only if both the binding and its adView exist.
        binding?.adView?.let { HakiAdView.showAd(it) }
    }

    override fun handleBack() {
        // Skips the interstitial when the fragment is no longer attached to its activity.
        if (isAdded) {
            AnalyticsLogger.showAd(
                "scDrawOption_BACK",
                AdType.INTERSTITIAL,
                callback = DrawOptionClickHandler(this, 2)
            )
        }
    }
}
