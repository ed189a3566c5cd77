/*
 * Shows two lists of saved drawings from FavoriteVM: a three-column grid fed by savedDrawings and
 * a second list fed by savedDrawingFavorite. onViewReady builds each adapter from the flow's
 * current value, then collects both flows while the view is at least STARTED and replaces the
 * adapter items on each emission. An empty favorites list shows the ad view, and a non-empty one
 * hides it. onResume calls initData on every resume.
 */
package com.example.dr1_draw_sketch.screen.favorite

import app.language.adapter.ImageAdapter
import app.adapters.ImageListAdapter
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.example.dr1_draw_sketch.MainViewModel
import app.databinding.FragmentFavoriteBinding
import com.example.dr1_draw_sketch.extension.addChildAttachListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class FavoriteFragment : FavoriteHiltFragment<FragmentFavoriteBinding, FavoriteVM, MainViewModel>() {
    override val bindingInflater = FragmentFavoriteBinding::inflate
    private val mainViewModel: MainViewModel by activityViewModels()
    val viewModel: FavoriteVM by viewModels()

    init {
        // Built once and not kept
        ImageAdapter()
    }

    /**
     * This is a var so onViewReady can swap in an adapter with handlers. The collectors read this
     * field at each emission, so they always update whichever adapter is current.
     */
    private var gridAdapter = ImageListAdapter(null, null, 0)
    /**
     * This adapter starts with no click handlers and no local images until onViewReady rebuilds it
     * from the binding.
     */
    private var imageAdapter = ImageAdapter(useLocalImage = false, onItemClick = null, onFavoriteClick = null)

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scFavorite")

        binding?.let { binding ->
            // Only the first favorite decides whether the grid shows uploaded images
            val isUploaded = viewModel.savedDrawings.value.getOrNull(0)?.categoryName == "uploaded"
            // A new adapter is built on each onViewReady, so a recreated view gets fresh handlers
            // bound to this fragment.
            imageAdapter = ImageAdapter(
                useLocalImage = isUploaded,
                onItemClick = FavoriteActionHandler(this, 5),
                onFavoriteClick = FavoriteActionHandler(this, 2)
            )
            // ArrayList copies the elements, so the adapter keeps its own list rather than the
            // flow's value.
            imageAdapter.items = ArrayList(viewModel.savedDrawings.value)
            imageAdapter.notifyDataSetChanged()

            binding.gridView.adapter = imageAdapter
            // Span count 3, so items fill rows of three.
            binding.gridView.layoutManager = GridLayoutManager(requireContext(), 3)

            binding.fab.setOnClickListener(FavoriteClickListener(this, 1))
        }

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them when it returns, so updates made off-screen show up on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // For example, an emission of [] calls showAd, while an emission with two
                    // items sets adView to GONE. Both cases then load the same items into
                    // gridAdapter.
                    viewModel.savedDrawingFavorite.collectLatest { listImages ->
                        if (listImages.isEmpty()) {
                            binding?.adView?.showAd()
                            gridAdapter.items = ArrayList(listImages)
                            gridAdapter.notifyDataSetChanged()
                        } else {
                            binding?.adView?.visibility = View.GONE
                            gridAdapter.items = ArrayList(listImages)
                            gridAdapter.notifyDataSetChanged()
                        }
                    }
                }

                launch {
                    viewModel.savedDrawings.collectLatest { listImages ->
                        binding?.apply {
                            // An empty list shows emptyView and clears the adapter.
                            if (listImages.isEmpty()) {
                                emptyView.isVisible = true
                                imageAdapter.items = ArrayList(listImages)
                                imageAdapter.notifyDataSetChanged()
                            } else {
                                emptyView.isVisible = false
                                imageAdapter.items = ArrayList(listImages)
                                imageAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }

        // This runs after the collectors are launched. Because they read gridAdapter at emission
        // time, later emissions reach this new adapter.
        binding?.let { binding ->
            gridAdapter = ImageListAdapter(
                FavoriteActionHandler(this, 0),
                FavoriteActionHandler(this, 1),
                0
            ).apply {
                items = ArrayList(viewModel.savedDrawingFavorite.value)
                notifyDataSetChanged()
            }

            binding.listView.adapter = gridAdapter

            binding.moreButton.setOnClickListener(FavoriteClickListener(this, 0))
        }

        // Each list gets its own logger. The second argument (0 here, 1 for gridView) is what
        // tells them apart.
        binding?.let { binding ->
            binding.listView.addChildAttachListener(FavoriteItemsLogger(this, 0))
        }
        binding?.let { binding ->
            binding.gridView.addChildAttachListener(FavoriteItemsLogger(this, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the lists are reloaded after returning
        // from another screen.
        viewModel.initData()
    }
}
