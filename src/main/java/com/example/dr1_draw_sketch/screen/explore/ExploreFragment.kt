/*
 * Shows the explore images in a RecyclerView grid whose column count follows the view model's view
 * mode, with a banner ad and analytics logging. onViewReady builds the adapter from the current
 * image list and installs a two-column grid. It then collects the images and viewMode flows while
 * the view is at least STARTED. New lists go straight into the adapter, and mode changes swap the
 * layout manager and the right-hand icon. onResume calls fetchData, whose results reach the grid
 * only through the images flow.
 */
package com.example.dr1_draw_sketch.screen.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import databinding.AdListBinding
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.extension.addChildAttachListener
import com.example.dr1_draw_sketch.screen.listimage.ViewMode
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import explore.adapter.ExploreAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ExploreFragment : ExploreHiltFragment<AdListBinding, ExploreVM, MainViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AdListBinding = AdListBinding::inflate

    private val mainViewModel by activityViewModels<MainViewModel>()
    val exploreViewModel by viewModels<ExploreVM>()

    /**
     * Adapter with null listeners, so the property is non-null before onViewReady replaces it; the
     * collectors read the property, so they use the replacement.
     */
    var adapter: ExploreAdapter = ExploreAdapter(null, null, null)


    override fun handleBack() {
        // Back is routed through an interstitial ad request, and the handler object receives this
        // fragment.
        AnalyticsLogger.showAd("scExplore_BACK", AdType.INTERSTITIAL, ExploreActionHandler(this, 2))
    }

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scExplore")
        adapter =
            ExploreAdapter(
                adsHelper = ExploreActionHandler(this, 4),
                favoriteListener = ExploreActionHandler(this, 0),
                detailListener = ExploreActionHandler(this, 1),
            ).apply {
                // Seeding with the flow's current value fills the grid at once instead of waiting
                // for the first collection.
                setItems(exploreViewModel.images.value)
            }

        binding?.recyclerView?.apply {
            // The starting grid has two columns. Each span lookup gets the same column count as
            // its manager.
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = ExploreSpanSizeLookup(this@ExploreFragment, 2)
            }
            adapter = this@ExploreFragment.adapter
        }
        binding?.apply {
            leftImage.setOnClickListener(ExploreClickListener(this@ExploreFragment, 0))
            rightImage.setOnClickListener(ExploreClickListener(this@ExploreFragment, 1))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // relaunches them on return, so a stopped view gets no updates.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    exploreViewModel.images.collectLatest { adapter.setItems(it) }
                }
                launch {
                    exploreViewModel.viewMode.collectLatest {
                        binding?.apply {
                            // For example, STAGGERED_3 sets the three-column icon and a new
                            // three-column manager while the adapter stays. Other modes leave both
                            // the icon and the layout unchanged.
                            when (it) {
                                ViewMode.STAGGERED_3 -> {
                                    rightImage.setImageResource(R.drawable.icon_view_mode_3_selected)
                                    recyclerView.layoutManager =
                                        GridLayoutManager(requireContext(), 3).apply {
                                            spanSizeLookup = ExploreSpanSizeLookup(
                                                this@ExploreFragment, 3
                                            )
                                        }
                                }

                                ViewMode.STAGGERED_2 -> {
                                    rightImage.setImageResource(R.drawable.icon_view_mode_2_selected)
                                    recyclerView.layoutManager =
                                        GridLayoutManager(requireContext(), 2).apply {
                                            spanSizeLookup = ExploreSpanSizeLookup(
                                                this@ExploreFragment, 2
                                            )
                                        }
                                }

                                else -> {}
                            }
                        }
                    }

                }
            }
        }
        binding?.adView?.run {
            showAd()
        }
        binding?.recyclerView?.addChildAttachListener(ExploreVisibleItemsLogger(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen refetches the data.
        exploreViewModel.fetchData()
    }
}
