/*
 * Shows one category's albums in a recycler list. When the view is ready it sets the category id
 * on the view model, starts the fetch, builds the adapter with click actions and an ad placement
 * name, and wires swipe-to-refresh. While the view is started, it collects the loading flag to
 * toggle the loading overlay and the album list to refresh the adapter.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop

import app.albums.MixedAlbumAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.MainViewModel
import app.databinding.FragmentKpopBinding
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.AnimeChildAttachListener
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class KpopFragment :
    KpopBaseFragment<FragmentKpopBinding, KpopVM, MainViewModel>() {
    val viewModel: KpopVM by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentKpopBinding = FragmentKpopBinding::inflate

    /**
     * Both values are read from the arguments on each access. Without arguments, the id is 0 and
     * the name is empty.
     */
    val idCategory: Long get() = arguments?.getLong("idCategory") ?: 0L
    val nameCategory: String get() = arguments?.getString("nameCategory") ?: ""

    // ===== Adapter inline =====
    private var adapter = MixedAlbumAdapter(idCategory, nameCategory)

    override fun onViewReady() {
        viewModel.albumId = idCategory
        viewModel.fetchAlbum()

        binding?.let { ui ->
            adapter = MixedAlbumAdapter(
                categoryId = idCategory,
                categoryName = nameCategory,
                placementId = "scHome_${nameCategory}_INLINE_Top",
                onImageClick = KpopClickAction(this, 1),
                onImageLongClick = KpopClickAction(this, 2),
                onAlbumClick = KpopClickAction(this, 3)
            )
            // Seeds the new adapter with the current state value, so rows appear before the
            // collector below delivers its first emission.
            adapter.setAlbums(viewModel.albumListState.value)
            ui.recyclerView.adapter = adapter
            ui.recyclerView.addOnChildAttachStateChangeListener(AnimeChildAttachListener(this, 2))
        }

        binding?.let { ui -> ui.swipeRefresh.setOnRefreshListener(KpopRefreshListener(this, ui)) }

        // 🔥 chỉ 1 block collect
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns, so updates never reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Loading
                launch {
                    viewModel.loadingState.collectLatest { isLoading ->
                        binding?.layoutLoading?.isVisible = isLoading
                    }
                }
                // Update data
                launch {
                    viewModel.albumListState.collectLatest { albums ->
                        adapter.setAlbums(albums)
                    }
                }
            }
        }
    }

    override fun navigateBack() {
        // The event name embeds the category name. For example, "Kpop" gives
        // "scHome_tabKpop_Back_CLICK".
        AnalyticsLogger.logEvent("scHome_tab${nameCategory}_Back_CLICK", null, KpopClickAction(this, 0))
    }
}
