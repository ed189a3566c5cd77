/*
 * Runs the search screen: an image grid, an album list and a tag list, all fed by SearchVM flows.
 * onViewReady runs a search for a tag passed in the arguments, builds the adapters with
 * SearchClickHandler callbacks keyed by small integer codes, and then collects four flows while
 * the view is at least STARTED. If the combined result list is empty, the tag list with a
 * NoSearchResult header takes the place of the image grid. Album and image clicks are logged and
 * then handed to AnalyticsLogger.showAd as interstitial requests, each with a follow-up action.
 */
package com.example.dr1_draw_sketch.screen.home.search

import android.text.Editable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.ChipListAdapter as MixedListAdapter
import app.ui.gallery.ImageAdapter
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.databinding.FragmentSearchBinding
import com.example.dr1_draw_sketch.extension.addChildAttachListener
import com.example.dr1_draw_sketch.extension.hideView
import com.example.dr1_draw_sketch.extension.showView
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.screen.home.search_tag.NoSearchResult
import com.example.dr1_draw_sketch.screen.home.search_tag.SearchTagAdapter
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import unnamed.CategoryClickAction
import unnamed.categoryClickAction
import unnamed.imageClickAction
import unnamed.logCategoryClick
import unnamed.logImageClick
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SearchFragment : SearchBaseFragment<FragmentSearchBinding, SearchVM, MainViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding =
        FragmentSearchBinding::inflate

    val viewModel: SearchVM by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * These adapters start with null callbacks and are replaced in onViewReady, which is why they
     * are var.
     */
    var imageAdapter = ImageAdapter(null, null, null)
    var albumAdapter = MixedListAdapter(null, null)
    /**
     * This adapter is a val, so it is built once with codes 5 and 6 and shared by every view this
     * fragment creates.
     */
    val tagAdapter = SearchTagAdapter(SearchClickHandler(this, 5), SearchClickHandler(this, 6), null, null)

    override fun onViewReady() {
        AnalyticsLogger.logEvent("scSearch")
        // The arguments bundle outlives the view, so clearing it after use stops a recreated view
        // from running the same tag search again.
        arguments?.getString("TAG_SEARCH")?.let { tag ->
            viewModel.search(tag)
            arguments?.clear()
        }
        imageAdapter = ImageAdapter(
            SearchClickHandler(this, 2),
            SearchClickHandler(this, 3),
            SearchClickHandler(this, 0),
        ).apply {
            // This fills the grid with the current raw results so it is not empty before the
            // collector below runs and replaces them with the combined list.
            val list = viewModel.searchResults.value
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
        binding?.rcvImages?.apply {
            layoutManager = GridLayoutManager(requireContext(), 3) // Khởi tạo với cột ban đầu
            binding?.rcvImages?.adapter = imageAdapter
        }
        albumAdapter = MixedListAdapter(
            SearchClickHandler(this, 4),
            ExploreCallbacks(11)
        ).apply {
            updateItems(viewModel.albums.value)
        }
        binding?.rcvAlbums?.adapter = albumAdapter
        binding?.rcvTags?.adapter = tagAdapter
        binding?.let { b ->
            b.btnBack.setOnClickListener(SearchBackClickListener(this, 0))
            b.btnAction.setOnClickListener(SearchBackClickListener(this, 1))
            b.edtSearch.setOnEditorActionListener(SearchEditorActionListener(b, this))
        }
        // Observe the ViewModel's flows while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and launched again on
            // return, so each one first handles the flow's current value again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Search results
                launch {
                    // The emitted value is ignored, and the current searchResults value is read
                    // instead; collectLatest cancels a pass that is still running when a newer
                    // emission arrives.
                    viewModel.searchResults.collectLatest { _ ->
                        if (!isAdded) return@collectLatest
                        val result =
                            viewModel.drawRepository.getImageWithAppendRecommendAlbum(viewModel.searchResults.value)
                        // An empty combined list switches the visible list from images to tags.
                        if (result.isEmpty()) {
                            binding?.rcvTags?.showView()
                            binding?.rcvImages?.hideView()
                            tagAdapter.apply {
                                // The header is told whether the search text is empty, so an empty
                                // query and an unmatched query can be shown differently.
                                adView = NoSearchResult(viewModel.searchText.value.isEmpty())
                                notifyDataSetChanged()
                            }
                            // This scrolls back to the top so the no-result header is visible
                            // after the list is rebuilt.
                            binding?.rcvTags?.scrollToPosition(0)
                        } else {
                            binding?.rcvTags?.hideView()
                            binding?.rcvImages?.showView()
                            imageAdapter.apply {
                                val list = viewModel.drawRepository.getImageWithAppendRecommendAlbum(viewModel.searchResults.value)
                                items.clear()
                                items.addAll(list)
                                notifyDataSetChanged()
                            }
                        }
                    }
                }
                launch {
                    viewModel.albums.collectLatest { data ->
                        albumAdapter.updateItems(data)
                    }
                }

                launch {
                    // Each searchText emission replaces the field's whole text with a new
                    // Editable, including text that came from the tag argument.
                    viewModel.searchText.collectLatest { data ->
                        binding?.edtSearch?.text = Editable.Factory.getInstance().newEditable(data)
                    }
                }
                launch {
                    viewModel.recommendAlbums.collectLatest { data ->
                        tagAdapter.apply {
                            // Tag items are reset to an empty list while album items get a fresh
                            // copy of the recommended albums.
                            tagItems = ArrayList()
                            albumItems = ArrayList(data)
                            notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // The banner is requested after the collectors are launched; it does not wait for them.
        binding?.bannerAd?.showAd()

        // The listener gets a reference to this fragment for each child view attached to the image
        // grid.
        binding?.rcvImages?.addChildAttachListener(SearchListListener(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            // Data is fetched again on every resume, not only on first display.
            fetchData()
            // Re-emit a copy of the list so collectors refresh
            if (recommendAlbums.value.isNotEmpty()) {
                recommendAlbums.value = recommendAlbums.value.toMutableList()
            }
            // Album data is fetched after the recommendAlbums step above.
            fetchDataAlbum()
        }
    }

    /**
     * The click is logged first, and then the album and this fragment go, through action code 8,
     * to the interstitial request.
     */
    fun showAlbumWithAd(
        itemAlbum: AlbumWithImages,
        recommendAlbumType: String
    ) {
        logCategoryClick(recommendAlbumType, itemAlbum.album)
        AnalyticsLogger.showAd(
            recommendAlbumType,
            AdType.INTERSTITIAL,
            categoryClickAction(recommendAlbumType, itemAlbum.album),
            CategoryClickAction(8, this@SearchFragment, itemAlbum)
        )
    }

    /**
     * The image's count is updated before the ad request, so it changes whether or not an ad is
     * shown.
     */
    fun onImageSelected(
        itemImage: ImageModel,
        recommendAlbumType: String
    ) {
        logImageClick(itemImage, recommendAlbumType)
        viewModel.updateCountImage(itemImage)
        AnalyticsLogger.showAd(
            recommendAlbumType,
            AdType.INTERSTITIAL,
            imageClickAction(itemImage, recommendAlbumType, null),
            CategoryClickAction(6, itemImage, this@SearchFragment)
        )
    }

}
