/*
 * Shows one album's images in a RecyclerView grid. The album comes from the fragment arguments,
 * and fetchImageByCategory is launched for it on the view model's scope. While the view is
 * started, two flow collectors keep the screen in step with the view model. The image list drives
 * the adapter and the empty layout. The view mode drives the toolbar icon and the column count.
 * The activity-scoped sharedViewModel.viewMode seeds the view model's mode on entry and is written
 * back on every mode emission, so other screens of the same activity see the latest choice.
 */
package com.example.dr1_draw_sketch.screen.listimage

import app.adapters.ImageListAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.extension.addChildAttachListener
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import databinding.FragmentListImageBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ListImageFragment :
    ListImageFragmentBase<FragmentListImageBinding, ListImageViewModel, MainViewModel>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentListImageBinding =
        FragmentListImageBinding::inflate
    val sharedViewModel by activityViewModels<MainViewModel>()
    val viewModel: ListImageViewModel by viewModels()

    override fun handleBack() {
        // The back interstitial is requested only when the lifecycle is at least STARTED; below
        // that, this override does nothing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AnalyticsLogger.showAd(
                "scListImage_BACK",
                AdType.INTERSTITIAL,
                callback = ListImageActionHandler(this, 3)
            )
        }
    }

    /**
     * Starts with null handlers; onViewReady replaces it with the wired adapter before attaching
     * it to the list.
     */
    var adapter: ImageListAdapter = ImageListAdapter(null, null, 1)
    override fun onViewReady() {
        AnalyticsLogger.logEvent("scListImage")
        // A missing "IMAGE_NAVIGATE" argument gives null, which skips both the fetch and the title
        // update.
        val categoryName = arguments?.getParcelable<AlbumWithImages>("IMAGE_NAVIGATE")
        if (categoryName != null) {
            // Runs on viewModelScope, so the fetch is tied to the view model's lifetime rather
            // than to the view's.
            viewModel.viewModelScope.launch { fetchImageByCategory(categoryName, viewModel) }
            // An empty album name leaves whatever title the layout already shows.
            if (categoryName.album.name.isNotEmpty()) {
                binding?.tvTitle?.text = categoryName.album.name
            }
        }
        // Must run before the mode collector starts, so the first mode it sees comes from the
        // shared view model.
        viewModel.changeViewMode(sharedViewModel.viewMode) // update UI mode

        // result is not used
        val isUploaded = viewModel.imagesState.value.isNotEmpty() &&
            viewModel.imagesState.value[0].categoryName == "uploaded"


        adapter = ImageListAdapter(
            ListImageActionHandler(this, 1),
            ListImageActionHandler(this, 0),
            1
        )
        // The adapter gets its own list instance, filled with whatever images the view model holds
        // at this moment.
        adapter.items =
            ArrayList(viewModel.imagesState.value) //copy ra list moi roi chay notify
        adapter.notifyDataSetChanged()

        binding?.apply {
            rvImages.adapter = adapter
            // This three-column grid is temporary; the view mode collector below replaces it when
            // a mode is emitted.
            rvImages.layoutManager = GridLayoutManager(requireContext(), 3)
        }
        binding?.apply {
            ivMenu.setOnClickListener(ListImageMenuClickListener(this@ListImageFragment, 2))
            ivViewMode.setOnClickListener(ListImageMenuClickListener(this@ListImageFragment, 1))
            ivBack.setOnClickListener(ListImageMenuClickListener(this@ListImageFragment, 0))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on STOP and restarted on each START.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.imagesState.collectLatest { imagesState ->
                        binding?.rvImages?.visibility =
                            if (imagesState.isNotEmpty()) View.VISIBLE else View.GONE
                        // Exactly one of the grid and the empty layout is visible, for example an
                        // empty list shows only layoutEmpty.
                        binding?.layoutEmpty?.visibility =
                            if (imagesState.isEmpty()) View.VISIBLE else View.GONE
                        adapter.items = ArrayList(imagesState)
                        adapter.notifyDataSetChanged()
                    }
                }
                launch {
                    // The binding is read once when collection starts; if it is null then, view
                    // mode changes are not collected until the next START.
                    binding?.let {
                        viewModel.viewModeState.collectLatest { viewMode ->
                            sharedViewModel.viewMode = viewMode
                            when (viewMode) {
                                ViewMode.GRID_2 -> {
                                    it.ivViewMode.setImageResource(R.drawable.ic_grid)
                                    // GRID_2 uses 2 columns, while both other modes use 3.
                                    it.rvImages.layoutManager = GridLayoutManager(requireContext(), 2)
                                }

                                // GRID_3 and LIST both use three columns and differ only in the
                                // icon shown.
                                ViewMode.GRID_3 -> {
                                    it.ivViewMode.setImageResource(R.drawable.ic_mansonry)
                                    it.rvImages.layoutManager = GridLayoutManager(requireContext(), 3)
                                }

                                ViewMode.LIST -> {
                                    it.ivViewMode.setImageResource(R.drawable.ic_staggered)
                                    it.rvImages.layoutManager = GridLayoutManager(requireContext(), 3)
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        binding?.let {
            HakiAdView.showAd(it.adView)

        }
        // Reads the same argument again; with no album, categoryKey becomes an empty string.
        val album =
            arguments?.getParcelable<AlbumWithImages>("IMAGE_NAVIGATE")?.album
        val categoryKey = album?.name ?: ""
        binding?.apply {
            // The attach listener receives the album name as its key, together with code 0.
            rvImages.addChildAttachListener(
                ListImageLambda(this@ListImageFragment, categoryKey, 0)
            )
        }
    }
}
