package com.example.dr1_draw_sketch.screen.setting

import app.adapters.ImageListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.MainViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.databinding.FragmentSettingBinding
import com.example.dr1_draw_sketch.extension.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.settings.RemoteSettings
import tracking.AnalyticsTracker

class SettingFragment :
    SettingBaseFragment<FragmentSettingBinding, SettingViewModel, MainViewModel>() {

    private val viewModel by viewModels<SettingViewModel>()
    private val sharedViewModel by activityViewModels<MainViewModel>()
    /**
     * Starts with no callbacks; onViewReady replaces it with one wired to onLike and
     * onClickItemFavorite.
     */
    private var favoriteImageAdapter = ImageListAdapter(null, null, 2)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingBinding =
        { inflater, parent, attachToParent ->
            FragmentSettingBinding.inflate(inflater, parent, attachToParent)
        }

    override fun onViewReady() {
        AnalyticsTracker.logEvent("scSetting")
        // xử lý khi nhận đc dữ liệu mỗi lần send
        arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")?.let {
            if (arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE") != null) {
                viewModel.addImage()
            }
            RemoteSettings.countImageUploaded++
            arguments?.clear()
        } ?: run {
            viewModel.fetchData()
        }
        favoriteImageAdapter = ImageListAdapter(::onLike, ::onClickItemFavorite, 2)
        // One-time snapshot of the flow's current value.
        favoriteImageAdapter.items = viewModel.favoriteImagesFlow.value.toMutableList()
        // The whole list is replaced, so the adapter is refreshed in full.
        favoriteImageAdapter.notifyDataSetChanged()
        binding?.run {
            layoutPremium.setOnClickListener { open<PremiumFragment>() }
            tvChooseCategory.setOnClickListener { open<ChooseCategoryFragment>() }
            tvNote.setOnClickListener { open<NoteFragment>() }
            // Debounced so a double tap doesn't open drafts twice.
            tvDraftImages.setDebouncedClickListener { open<DraftImagesFragment>() }
            tvCategories.setOnClickListener { open<ChooseCategoryFragment>() }
            tvContact.setOnClickListener { open<ContactFragment>() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    private fun onLike(image: ImageModel) {
        viewModel.changeFavoriteState(image)
    }

    private fun onClickItemFavorite(favoriteImage: ImageModel) {
        // Every item opens the same destination, whichever image was tapped.
        navigation<SettingDirection.ToCategories>()
    }

}
