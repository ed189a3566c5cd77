/*
 * Shows a home tab's list of category items from TotalViewModel, with a native inline ad view
 * passed into the HomeAdapter. onViewReady starts a load, builds the adapter with image, album and
 * "more" callbacks, and fills it with the view model's current items. While the view is at least
 * STARTED, it collects the loading, categoryItems and trending flows. Pull-to-refresh reloads
 * after a one-second delay, and the refresh spinner is cleared when new items arrive.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.common.AppConstants
import com.example.dr1_draw_sketch.extension.applyNativeAdStyle
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.screen.home.HomeDefaultState
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeChildAttachListener
import app.databinding.FragmentTotalBinding
import app.home.HomeAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TotalFragment : TotalBaseFragment<FragmentTotalBinding, TotalViewModel, MainViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTotalBinding =
        FragmentTotalBinding::inflate
    val viewModel: TotalViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val homeState: HomeDefaultState by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Starts as an adapter with no ad view or callbacks so the field is never null; onViewReady
     * replaces it, and the collectors always write to whichever adapter is current.
     */
    private var adapter = HomeAdapter(null, null, null, null)


    override fun onViewReady() {
        viewModel.loadData()

        binding?.apply {
            val adView = HakiAdView(root.context).apply {
                placementId = "scHome_Total_INLINE_Top"
                nativeLayout = R.layout.layout_native_inline
                adType = AdType.NATIVE
                layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }
            adView.applyNativeAdStyle()
            adapter = HomeAdapter(
                adView,
                onImageClick = {
                    TotalClickHandler(this@TotalFragment, 0).invoke(it)
                },
                onAlbumClick = {
                    (parentFragment as HomeFragment).navController?.navigate(R.id.homeToAlbum, bundleOf("IMAGE_NAVIGATE" to it))
                },
                onMoreClick = {
                    setFragmentResult(
                        AppConstants.HOME_TAB, Bundle().apply {
                            putInt(AppConstants.HOME_TAB, 1)
                        }
                    )
                }
            )

            // Copies the current value so cached items show at once, before the collector's first
            // emission, and the adapter never holds the view model's own list.
            adapter.items = ArrayList(viewModel.categoryItems.value)
            adapter.notifyDataSetChanged()

            recyclerView.adapter = adapter

            recyclerView.addOnChildAttachStateChangeListener(
                AnimeChildAttachListener(this@TotalFragment, 3)
            )

            swipeRefresh.setOnRefreshListener {
                // Reloads 1000 ms after the pull; the spinner stays on until categoryItems emits.
                swipeRefresh.postDelayed({
                    viewModel.loadData()
                }, 1000)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // These three collectors are cancelled when the view stops and are started again when
            // it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.loading.collectLatest {
                        binding?.loadingView?.isVisible = it
                    }
                }

                launch {
                    viewModel.categoryItems.collectLatest {
                        // Any emission ends the pull-to-refresh spinner, whether or not a refresh
                        // was in progress.
                        binding?.swipeRefresh?.isRefreshing = false
                        adapter.items = ArrayList(it)
                        adapter.notifyDataSetChanged()
                    }
                }

                launch {
                    // Every value from trending starts another loadData, on top of the call at the
                    // start of onViewReady.
                    viewModel.trending.collectLatest {
                        viewModel.loadData()
                    }
                }
            }
        }
    }

    /**
     * With the safe cast, back navigation does nothing unless the parent is a HomeFragment.
     */
    override fun navigateBack() {
        (parentFragment as? HomeFragment)?.navigateBack()
    }
}
