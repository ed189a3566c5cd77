package com.example.dr1_draw_sketch.screen.animealbum

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.databinding.FragmentAnimeAlbumBinding
import com.example.dr1_draw_sketch.screen.draw.jalrilio.showUnlockDialog
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.imageClickAction
import unnamed.logImageClick

/**
 * The images of one anime album (IMAGE_NAVIGATE: an AnimeAlbumModel, or an AlbumWithImages) and
 * three other albums to go on with. Premium images stay locked until the album is unlocked with a
 * rewarded ad or the user subscribes.
 */
class AnimeAlbumFragment :
    AnimeAlbumHiltFragment<FragmentAnimeAlbumBinding, AnimeAlbumVM, MainViewModel>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAnimeAlbumBinding =
        FragmentAnimeAlbumBinding::inflate

    val viewModel: AnimeAlbumVM by viewModels()

    private var imageAdapter: ImageAdapter? = null
    private var albumAdapter: AlbumAdapter? = null

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scAnimeAlbum")
        val album = when (val item = arguments?.let { BundleCompat.getParcelable(it, "IMAGE_NAVIGATE", Parcelable::class.java) }) {
            is AnimeAlbumModel -> item
            is AlbumWithImages -> AnimeAlbumModel(name = item.album.name, albumId = item.album.id)
            else -> AnimeAlbumModel()
        }
        imageAdapter = ImageAdapter(requireContext(), AnimeAlbumClickListener(this, 0))
        albumAdapter = AlbumAdapter(AnimeAlbumClickListener(this, 3), AnimeAlbumClickListener(this, 4))
        binding.apply {
            rcvImages.layoutManager = GridLayoutManager(requireContext(), 3)
            rcvImages.adapter = imageAdapter
            rcvAlbums.layoutManager = LinearLayoutManager(requireContext())
            rcvAlbums.adapter = albumAdapter
            btnBack.setOnClickListener(AnimeAlbumClickListener2(this@AnimeAlbumFragment, 0))
            btnUnlockPremium.setOnClickListener(AnimeAlbumClickListener2(this@AnimeAlbumFragment, 1))
        }

        // The view model is made here on the main thread; the loads below run off it.
        val animeAlbumVM = viewModel
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            animeAlbumVM.fetchAlbumAnime()
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            animeAlbumVM.initAlbum(album)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.albumStateFlow.collect {
                        binding.tvTitle.text = it.name
                        continueAfterAd()
                    }
                }
                launch {
                    viewModel.imagesStateFlow.collect {
                        imageAdapter?.items = ArrayList(it)
                        continueAfterAd()
                    }
                }
                launch {
                    viewModel.categoriesStateFlow.collect {
                        albumAdapter?.items = it
                        albumAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * A locked image (premium, in an album not yet unlocked) asks to unlock the album; any other
     * image is logged under event and screen, and opens after its interstitial.
     */
    fun onImageClick(image: ImageModel, event: String, screen: String) {
        if (image.isPremium == true && !viewModel.isAlbumSaved) {
            showUnlockDialog(requireContext(), AnimeUnlockAction(this, 1), AnimeUnlockAction(this, 2))
            return
        }
        logImageClick(image, screen)
        AnalyticsLogger.trackClickWithAd(
            event,
            AdType.INTERSTITIAL,
            imageClickAction(image, screen, null),
            AnimeAlbumActionListener(this, image)
        )
    }

    /**
     * Shows the album as it now stands: the lock overlays and the unlock button go once the album
     * is unlocked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun continueAfterAd() {
        val locked = !viewModel.isAlbumSaved
        if (view == null) return
        binding.btnUnlockPremium.isVisible = locked
        imageAdapter?.apply {
            showOverlay = locked
            notifyDataSetChanged()
        }
    }

    fun closeAfterAd() {
        navigateBack()
    }
}
