/*
 * Shows the user's completed drawings as albums in a list, with a loading indicator, an
 * empty-state message, pull-to-refresh and a retry button. `reload()` asks the view model to fetch
 * albums, and the view model publishes the result through its `albums` and `loading` flows.
 * `onViewReady` builds the adapter from the current album list, then collects both flows while the
 * view is started and updates the adapter and visibilities. Tapping an image navigates to a detail
 * screen and passes that image along.
 */
package com.example.dr1_draw_sketch.screen.drawingcompleted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.repeatOnLifecycle
import app.home.adapter.AlbumAdapter
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.databinding.FragmentDrawingCompletedBinding
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.example.dr1_draw_sketch.base.navigateWithDefaults

class DrawingCompletedFragment :
        DrawingCompletedHiltFragment<FragmentDrawingCompletedBinding, DrawingCompletedViewModel, MainViewModel>() {

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    val viewModel: DrawingCompletedViewModel by viewModels()
    private lateinit var albumAdapter: AlbumAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDrawingCompletedBinding
        get() = FragmentDrawingCompletedBinding::inflate

    override fun onViewReady() {
        // Fetch
        reload()
        binding?.apply {
            // The adapter is seeded with the albums already held by the view model, so the list is
            // filled before the collector below emits.
            albumAdapter =
                    AlbumAdapter(
                            onImageClick = ::onItemClick,
                            onAlbumClick = ::onSeeAllClick,
                            onDrawingCompleted = FavoriteClickHandler(fragment = this@DrawingCompletedFragment)
                    ).apply {
                        albums.clear()
                        albums.addAll(viewModel.albums.value)
                        notifyDataSetChanged()
                    }
            rvAlbum.adapter = albumAdapter
        }
        binding?.apply {
            swipeLayout.setOnRefreshListener(DrawingCompletedRefreshListener(this@DrawingCompletedFragment, this))
            btnRetry.setDebouncedClickListener { DrawingCompletedRetryAction(this@DrawingCompletedFragment).invoke() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so no binding updates happen while the screen is hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collectLatest { isLoading ->
                        binding?.progress?.visibility = if (isLoading) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // Each emission replaces the whole adapter list: an empty list hides the list
                    // and shows the empty-state text, while a non-empty list does the reverse.
                    viewModel.albums.collectLatest { newAlbums ->
                        albumAdapter.albums.clear()
                        albumAdapter.albums.addAll(newAlbums)
                        albumAdapter.notifyDataSetChanged()

                        binding?.rvAlbum?.visibility =
                                if (newAlbums.isEmpty()) View.GONE else View.VISIBLE
                        binding?.txtNoSart?.visibility =
                                if (newAlbums.isEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /** Loads the completed drawings again. */
    fun reload() {
        // The fetch runs in the view model's scope on the IO dispatcher, so closing the fragment's
        // view does not cancel it.
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.fetchAlbum() }
    }

    private fun onItemClick(image: ImageModel) {
        // The destination has to read the image from the same "IMAGE_NAVIGATE" key.
        navigateWithDefaults(
                R.id.action_menu_drawcom_to_menu_drawcompletedetail,
                bundleOf("IMAGE_NAVIGATE" to image)
        )
    }
    private fun onSeeAllClick(albumWithImages: AlbumWithImages) {
        // Nếu muốn điều hướng, có thể thêm logic ở đây
    }
}
