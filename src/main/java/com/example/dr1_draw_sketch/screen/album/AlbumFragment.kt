/*
 * Drives an album screen with a horizontal strip of recent images and a media list that shows
 * either photo paths or video paths. onViewReady replaces the placeholder adapters with wired
 * ones, attaches click listeners, and collects the view model's uiState while the view is at least
 * STARTED, passing each state to updateUI. updateUI switches empty and content views, diffs the
 * new path list into the adapter for the selected tab, and restyles the photo and video buttons.
 * onResume checks read permission each time the screen resumes, stores the result in the view
 * model and loads images when it is granted.
 */
package com.example.dr1_draw_sketch.screen.album

import app.adapters.ImageListAdapter
import app.adapters.VideoListAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.databinding.FragmentMyAlbumBinding
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.extension.showView
import com.example.dr1_draw_sketch.screen.animealbum.AnimeAlbumAdapter
import com.example.dr1_draw_sketch.shared.permission.ReadPermission
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import diff.MediaDiffCallback

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AlbumFragment :
    AlbumHiltFragment<FragmentMyAlbumBinding, AlbumViewModel, MainViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyAlbumBinding =
        FragmentMyAlbumBinding::inflate

    /**
     * Uses activityViewModels, so this instance is scoped to the host activity rather than to this
     * fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    init {
        // Adapter instance created but not kept
        ImageListAdapter(null, null, 0)
    }

    /**
     * These start with empty callbacks and null arguments so the fields always hold an adapter;
     * onViewReady replaces all three, and updateUI works on whichever instance is current.
     */
    private var animeAdapter = AnimeAlbumAdapter({}, { _, _, _ -> })
    private var folderAdapter = VideoListAdapter(null, null, null)
    private var imageAdapter = ImageListAdapter(null, null, 2)

    override fun handleBack() {
        // A back press only logs an event here, and the follow-up work is passed to the logger as
        // its callback.
        AnalyticsLogger.logEvent("scAlbum_BACK", callback = AlbumCallback(this, 2))
    }

    val viewModel: AlbumViewModel by viewModels()

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scAlbum")
        // Both lambdas look up the item by position in animeAdapter.items when the click happens,
        // so they see the list as it was after the last diff. The second lambda also passes the
        // row footer's x and y.
        animeAdapter = AnimeAlbumAdapter(
            listener = { AlbumCallback(this, 0)(animeAdapter.items[it]) },
            selectedItems = { _, position, row -> AlbumMediaAction(this)(animeAdapter.items[position] as String, row.footerView.x, row.footerView.y) }
        )

        folderAdapter = VideoListAdapter(
            context,
            onItemClick = AlbumCallback(this, 5),
            onProcessVideo = AlbumCallback(this, 6)
        )
        imageAdapter = ImageListAdapter(
            onItemClick = AlbumCallback(this, 8),
            onFavoriteClick = AlbumCallback(this, 7),
            2
        ).apply {
            // Seeds the strip from the current state value so it has data before the first
            // collected emission reaches updateUI.
            items = viewModel.uiState.value.images.toMutableList()
            notifyDataSetChanged()
        }
        binding?.apply {
            rcvImg.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = imageAdapter
            }
            // Set up click listeners
            tvSeeMoreImage.setOnClickListener(AlbumClickListener(this@AlbumFragment, 3))
            btnVideo.setOnClickListener(AlbumClickListener(this@AlbumFragment, 4))
            btnPhoto.setOnClickListener(AlbumClickListener(this@AlbumFragment, 5))
            iconAni.setOnClickListener(AlbumClickListener(this@AlbumFragment, 6))
            btnAI.setOnClickListener(AlbumClickListener(this@AlbumFragment, 0))
            btnCreateImage.setOnClickListener(AlbumClickListener(this@AlbumFragment, 1))
            sdc.setOnClickListener(AlbumClickListener(this@AlbumFragment, 2))
        }

        // Observe ViewModel state
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so updateUI never touches views while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels the block for an older state if a newer one arrives
                    // first.
                    viewModel.uiState.collectLatest { state ->
                        updateUI(state)
                    }
                }
            }
        }
    }

    private fun updateUI(state: UiState) {
        binding?.apply {
            // Handle images
            if (state.images.isEmpty()) {
                // With no recent images, the strip is hidden and the create prompt and button take
                // its place.
                layoutRecentImages.isVisible = false
                tvRecentCreate.isVisible = true
                btnCreateImage.isVisible = true
            } else {
                tvRecentCreate.isVisible = false
                btnCreateImage.isVisible = false
                layoutRecentImages.isVisible = true
                imageAdapter.apply {
                    items = state.images.toMutableList()
                    notifyDataSetChanged()
                }
            }

            // Handle albums
            if (state.isPermission) {
                // albums is shown only when permission is missing, so it is hidden as soon as
                // permission is granted.
                albums.hideView()
                when (state.myRecordState) {
                    MyRecordState.PHOTO -> {
                        // With no paths the empty view is shown and the adapter's items are
                        // cleared.
                        if (state.imagePaths.isEmpty()) {
                            noData.isVisible = true
                            (animeAdapter.items as ArrayList<String>).clear()
                            animeAdapter.notifyDataSetChanged()
                        } else {
                            noData.isVisible = false
                            val mediaItems = animeAdapter.items as ArrayList<String>
                            // The diff must be calculated before the list is cleared, because the
                            // callback is given the same list object as its old list; clearing
                            // first would compare an empty list against the new paths.
                            val diffResult = DiffUtil.calculateDiff(MediaDiffCallback(mediaItems, state.imagePaths))
                            mediaItems.clear()
                            mediaItems.addAll(state.imagePaths)
                            // Dispatching the diff lets the adapter animate only the changed rows
                            // instead of rebinding the whole list.
                            diffResult.dispatchUpdatesTo(animeAdapter)
                        }
                        // The adapter is set again on every state, so the list always shows the
                        // adapter that matches the selected tab.
                        rcyImgMedia.adapter = animeAdapter
                    }
                    else -> {
                        // This branch mirrors the photo case but uses folderAdapter.items
                        // directly, with no cast.
                        if (state.videoPaths.isEmpty()) {
                            noData.isVisible = true
                            folderAdapter.items.clear()
                            folderAdapter.notifyDataSetChanged()
                        } else {
                            noData.isVisible = false
                            val mediaItems = folderAdapter.items
                            val diffResult = DiffUtil.calculateDiff(MediaDiffCallback(mediaItems, state.videoPaths))
                            mediaItems.clear()
                            mediaItems.addAll(state.videoPaths)
                            diffResult.dispatchUpdatesTo(folderAdapter)
                        }
                        rcyImgMedia.adapter = folderAdapter
                    }
                }
            } else {
                albums.showView()
                noData.hideView()
            }

            // Update buttons
            if (state.myRecordState == MyRecordState.PHOTO) {
                // For PHOTO, btnPhoto gets one background and text colour and btnVideo gets the
                // other pair; the else branch swaps them for the video tab.
                btnPhoto.apply {
                    setBackgroundResource(2131230969)
                    setTextColor(ContextCompat.getColor(requireContext(), 2131100602))
                }
                btnVideo.apply {
                    setBackgroundResource(2131231011)
                    setTextColor(ContextCompat.getColor(requireContext(), 2131099708))
                }
            } else {
                btnVideo.apply {
                    setBackgroundResource(2131230968)
                    setTextColor(ContextCompat.getColor(requireContext(), 2131100602))
                }
                btnPhoto.apply {
                    setBackgroundResource(2131231012)
                    setTextColor(ContextCompat.getColor(requireContext(), 2131099708))
                }
            }
        }
    }

    fun navigateOrRequestPermission() {
        if (hasAnyPermissionGranted(setOf(ReadPermission()))) {
            // The bundle tells the detail screen which destination id to use.
            navigateWithDefaults(R.id.action_albumFragment_to_albumDetailFragment, bundleOf("NAVIGATE_ID" to R.id.p_eDrawImage))
        } else {
            // If read permission is missing, it is requested first. A grant runs
            // AlbumGrantedAction wrapping this action, and a denial runs AlbumAction with index 5.
            val onGrantedAction = AlbumAction(this, 0)
            requestPermission(
                ReadPermission(
                    onGranted = AlbumGrantedAction(this, onGrantedAction),
                    onDenied = AlbumAction(this, 5)
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, a permission granted in system settings takes effect
        // when the user returns: sdc is hidden and images are loaded.
        if (!hasAnyPermissionGranted(setOf(ReadPermission()))) {
            viewModel.setPermission(false)
            binding?.sdc?.isVisible = true
        } else {
            viewModel.setPermission(true)
            binding?.sdc?.isVisible = false
            viewModel.loadImages(requireContext())
        }
    }
}
