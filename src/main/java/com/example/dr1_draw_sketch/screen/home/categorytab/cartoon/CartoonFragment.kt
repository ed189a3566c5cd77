/*
 * Shows one cartoon category as a two-column grid, with a full-width header section above
 * single-cell album items. onViewReady reads the fragment arguments, asks CartoonVM to fetch
 * albums, and seeds both adapters with the current album list. While the view is at least STARTED,
 * it collects the loading and album flows to keep the progress bar and adapters up to date. Album
 * clicks and back presses go to the parent HomeFragment.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.databinding.FragmentCartoonBinding
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeChildAttachListener
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import home.HomeSectionAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CartoonFragment :
    CartoonBaseFragment<FragmentCartoonBinding, CartoonVM, MainViewModel>() {

    val viewModel by viewModels<CartoonVM>()
    private val mainViewModel: MainViewModel by activityViewModels()

    private var headerAdapter = HomeSectionAdapter()
    private lateinit var albumAdapter: CartoonAlbumAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCartoonBinding =
        FragmentCartoonBinding::inflate

    override fun onViewReady() {
        // category id handed over by the parent tab
        viewModel.lastUpdateTime = arguments?.getLong("idCategory") ?: 0L
        // The fetch is started before the adapters exist, so the seeding below uses whatever
        // albumList holds now; the collector later pushes newer lists.
        viewModel.fetchAlbum()

        binding?.apply {
            // This replaces the default instance from the field initializer, and the span lookup
            // reads the field when it runs, so it sees this adapter.
            headerAdapter = HomeSectionAdapter(
                placementId = "scHome_${getCategoryName()}_INLINE_Top",
                onPrimaryClick = CartoonActionHandler(this@CartoonFragment, 1),
                onSecondaryClick = CartoonActionHandler(this@CartoonFragment, 2)
            ).apply {
                setAlbums(viewModel.albumList.value)
            }

            albumAdapter = CartoonAlbumAdapter(
                placementId = "scHome_${getCategoryName()}_INLINE_Top",
                onItemClick = { navigateToAlbum(it) },
            ).apply {
                setAlbums(viewModel.albumList.value)
            }

            val concatAdapter = ConcatAdapter(headerAdapter, albumAdapter)
            val gridLayoutManager = GridLayoutManager(context, 2).apply {
                // Header rows span both columns and album rows span one. With one header item,
                // position 0 fills a row and positions 1 and 2 share the next.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() { override fun getSpanSize(position: Int) = if (position < headerAdapter.itemCount) 2 else 1 }
            }
            recyclerView.apply {
                layoutManager = gridLayoutManager
                adapter = concatAdapter
            }
        }
        // If binding is null, the safe call skips the argument, so binding!! is only evaluated
        // when binding is non-null.
        binding?.swipeRefresh?.setOnRefreshListener(CartoonRefreshListener(this, binding!!))

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and are relaunched
            // when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isLoading.collectLatest { isLoading ->
                        binding?.progress?.visibility = if (isLoading) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    // Both adapters get the same list on every emission; collectLatest drops an
                    // update still running when a newer list arrives.
                    viewModel.albumList.collectLatest { albums ->
                        headerAdapter.setAlbums(albums)
                        albumAdapter.setAlbums(albums)
                    }
                }

            }
        }

        binding?.recyclerView?.addOnChildAttachStateChangeListener(AnimeChildAttachListener(this, 1))
    }

    fun navigateToAlbum(images: AlbumWithImages) {
        (requireParentFragment() as? HomeFragment)?.run {
            navigate(
                R.id.action_menuFragment_to_drawFragment,
                bundleOf("IMAGE_NAVIGATE" to images)
            )
        }
    }

    /**
     * Falls back to an empty name when the argument is missing, and that name is then built into
     * placement ids and event names.
     */
    fun getCategoryName(): String = arguments?.getString("nameCategory") ?: ""

    override fun navigateBack() {
        // logs the back click, then hands it on to Home (back to the first tab, or the exit flow)
        AnalyticsLogger.logEvent("scHome_${getCategoryName()}_Back_CLICK") {
            // Runs inside the logger callback, so Home acts only when that callback is
            // invoked; if the fragment is detached, there is no parent and nothing happens.
            (parentFragment as? HomeFragment)?.navigateBack()
        }
    }
}
