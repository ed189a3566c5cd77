/*
 * Shows one category's albums in a list. The category id and name come from the arguments, the
 * view model is asked to refresh for that id, and three of its flows drive the screen: one toggles
 * a loading layout, and two each replace one list in a shared adapter before redrawing it.
 * Pull-to-refresh goes through the view model, and back navigation goes through the parent home
 * fragment.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import app.gallery.AdViewHolder
import app.home.adapter2.HomeAlbumsAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import app.databinding.FragmentAnimeBinding
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AnimeFragment :
    AnimeHiltFragment<FragmentAnimeBinding, AnimeViewModel, MainViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAnimeBinding
        get() = FragmentAnimeBinding::inflate

    val viewModel: AnimeViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    // Placeholder adapter until the view is ready; replaced in onViewReady.
    private var adapter = HomeAlbumsAdapter(categoryName = nameCategory)

    /**
     * Read from the arguments on every access. With no arguments this yields 0.
     */
    val idCategory: Long
        get() = arguments?.getLong("idCategory") ?: 0L

    /**
     * Falls back to an empty name when there are no arguments. The name becomes part of the ad
     * placement id and the analytics event name.
     */
    val nameCategory: String
        get() = arguments?.getString("nameCategory") ?: ""

    override fun onViewReady() {
        viewModel.refresh(idCategory)

        binding?.let { b ->
            adapter = HomeAlbumsAdapter(
                categoryName = nameCategory,
                placementId = "scHome_${nameCategory}_INLINE_Top",
                onClick = AnimeClickHandler(this, 0),
                onImageClick = AnimeClickHandler(this, 1),
                onAnimeClick = AnimeClickHandler(this, 2)
            ).apply {
                // Copies the anime albums already held so the new adapter has content before any
                // collector below runs. Ad positions are then recomputed from that content before
                // the redraw.
                animeAlbums = ArrayList(viewModel.animeAlbumsFlow.value)
                updateAdPositions()
                notifyDataSetChanged()
            }

            b.recyclerView.adapter = adapter

            b.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    val vh = b.recyclerView.getChildViewHolder(view)
                    // A default holder that comes back on screen with no media loaded is rebound.
                    // The safe calls also yield null when the holder has no ad binding, so those
                    // holders are rebound on every attach too. A child attaches while the list lays
                    // itself out, when a change may not be notified, so the rebind is posted. The
                    // payload rebinds the same holder in place, so it is not attached again.
                    if (vh is AdViewHolder && vh.binding.adView.childCount == 0) {
                        b.recyclerView.post {
                            val pos = vh.bindingAdapterPosition
                            // The position is read when the posted block runs rather than at
                            // attach time. A holder removed in between gives NO_POSITION and is
                            // skipped.
                            if (pos != RecyclerView.NO_POSITION) adapter.notifyItemChanged(pos, Unit)
                        }
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) = Unit
            })

            b.swipeRefreshLayout.setOnRefreshListener {
                viewModel.refresh(idCategory)
                // The swipe spinner is cleared at once, and progress is shown through the loading
                // layout instead.
                b.swipeRefreshLayout.isRefreshing = false
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least started and restarts when it starts
            // again. Each flow gets its own child coroutine so that one collector never blocks
            // another.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loadingFlow.collectLatest { loading ->
                        binding?.loadingLayout?.visibility = if (loading) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // Both list collectors write to the same adapter. Each one copies its list,
                    // recomputes ad positions over the adapter's lists and redraws everything.
                    viewModel.albumsFlow.collectLatest { list ->
                        adapter.albums = ArrayList(list)
                        adapter.updateAdPositions()
                        adapter.notifyDataSetChanged()
                    }
                }
                launch {
                    viewModel.animeAlbumsFlow.collectLatest { list ->
                        adapter.animeAlbums = ArrayList(list)
                        adapter.updateAdPositions()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun navigateBack() {
        // The parent is asked to go back inside the logging callback. Nothing happens if the
        // parent is not a HomeFragment.
        AnalyticsLogger.logEvent("scHome_tab${nameCategory}_Back_CLICK") {
            (parentFragment as? HomeFragment)?.navigateBack()
        }
    }
}
