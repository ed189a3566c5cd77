/*
 * Shows a feed of albums in a RecyclerView, with a loading overlay, driven by a screen-scoped
 * CarVM. When the view is ready, it starts the album fetch, builds a HomeFeedAdapter seeded with
 * the current albums, then collects the loading and album flows while the view is at least
 * STARTED. Most click callbacks are CarClickHandler instances given an int and this fragment. Back
 * navigation logs an analytics event and hands off to the parent HomeFragment.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import app.databinding.FragmentCarBinding
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.trending.HomeFeedAdapter

internal class CarFragment : CarBaseFragment<FragmentCarBinding, CarVM, MainViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCarBinding =
        FragmentCarBinding::inflate
    val viewModel: CarVM by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Holds an empty adapter until onViewReady swaps in the configured one; the album collector
     * always submits to whatever this field holds at that moment.
     */
    private var adapter = HomeFeedAdapter()

    override fun navigateBack() {
        // If the parent is not a HomeFragment, the safe cast makes the back action do nothing.
        AnalyticsLogger.logEvent("scHome_tabTransportation_BACK") {
            (parentFragment as? HomeFragment)?.navigateBack()
        }
    }

    override fun onViewReady() {
        viewModel.apply {
            // Runs in viewModelScope, so the fetch outlives this fragment's view.
            viewModelScope.launch { fetchAlbum() }
        }
        binding?.apply {
            adapter = HomeFeedAdapter(
                placementId = "scHome_Transportation_INLINE_Top",
                onSeeAllClick = CarClickHandler(3, this@CarFragment),
                onImageClick = CarClickHandler(0, this@CarFragment),
                onFooterClick = SupabaseSetupTask(3),
                onAlbumClick = CarClickHandler(4, this@CarFragment)
            ).apply {
                // Seeds the list with the current value so it shows before the collector's first
                // emission.
                submitAlbums(viewModel.albums.value)
            }
            recyclerView.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restart on
            // return, which resubmits the latest albums.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collectLatest {
                        if (it) binding?.layoutLoading?.visibility = View.VISIBLE
                        else {
                            binding?.layoutLoading?.visibility = View.GONE
                        }
                    }
                }
                launch {
                    viewModel.albums.collectLatest {
                        adapter.submitAlbums(it)
                    }
                }
            }
        }
    }
}
