/*
 * Shows a screen of search tags and albums in one RecyclerView, with an entry point to the full
 * search screen. onViewReady first wires the click and refresh handlers, then collects the view
 * model's state, and only then starts the fetches whose results arrive through that state. Each
 * new state replaces both adapter lists and switches an empty-state animation on or off.
 */
package com.example.dr1_draw_sketch.screen.home.search_tag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.databinding.FragmentSearchTagBinding
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchTagFragment :
    SearchTagBaseFragment<FragmentSearchTagBinding, SearchTagVM, MainViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchTagBinding =
        FragmentSearchTagBinding::inflate

    private val mainViewModel: MainViewModel by activityViewModels()
    val searchViewModel: SearchTagVM by viewModels()

    /**
     * Created once per fragment instance, so the same adapter is reattached each time the view is
     * recreated.
     */
    private val adapter = SearchTagAdapter(
        SearchTagClickListener(this, 0),
        SearchTagClickListener(this, 2),
        SearchTagClickListener(this, 3),
        lifecycleScope
    )

    /**
     * The actual back navigation goes to the logger as a callback instead of being called
     * directly.
     */
    override fun navigateBack() {
        AnalyticsLogger.logAndShowAd("scInitSearch_BACK", null, { super.navigateBack() })
    }

    override fun onViewReady() {
        AnalyticsLogger.logEvent("scInitSearch")

        binding?.apply {
            layout.setDebouncedClickListener {
                AnalyticsLogger.logEvent("scInitSearch_search")
                findNavController().navigate(R.id.searchFragment)
            }
            imageView.setDebouncedClickListener {
                navigateBack()
            }
            recyclerView.adapter = adapter
            swipeRefresh.setOnRefreshListener {
                searchViewModel.refresh()
                // The spinner is cleared at once rather than when the refresh completes.
                swipeRefresh.isRefreshing = false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so collection stops when the view is destroyed.
            searchViewModel.state.collectLatest { searchTagState ->
                binding?.apply {
                    // For example, zero albums and zero tags make the animation visible; one tag
                    // hides it.
                    lottieLayout.visibility =
                        if (searchTagState.albums.isEmpty() && searchTagState.tags.isEmpty()) View.VISIBLE else View.GONE
                }

                // Copies are handed over so the adapter never holds the state's own lists.
                adapter.tagItems = ArrayList(searchTagState.tags)
                adapter.albumItems = ArrayList(searchTagState.albums)
                adapter.notifyDataSetChanged()
            }
        }

        binding?.adView?.showAd()
        searchViewModel.fetchSearchTag()
        searchViewModel.fetchAlbums(false)
    }
}
