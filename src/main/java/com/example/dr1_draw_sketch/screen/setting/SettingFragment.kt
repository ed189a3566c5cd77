/*
 * Shows the settings screen. On each view setup it logs a screen event, then either handles an
 * image passed in the arguments under "IMAGE_NAVIGATE" or asks the view model to fetch data. The
 * favorites adapter is filled once from the view model, with like taps going to
 * changeFavoriteState and item taps going to SettingClickHandler. Settings rows pass this fragment
 * and an integer code to SettingClickListener.
 */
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
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

class SettingFragment :
    SettingBaseFragment<FragmentSettingBinding, SettingVM, MainViewModel>() {

    val viewModel by viewModels<SettingVM>()
    private val sharedViewModel by activityViewModels<MainViewModel>()
    /**
     * Starts with null callbacks, and onViewReady replaces it with an adapter wired to onLike and
     * onClickItemFavorite.
     */
    private var favoriteImageAdapter = ImageListAdapter(null, null, 2)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingBinding =
        { inflater, parent, attachToParent ->
            FragmentSettingBinding.inflate(inflater, parent, attachToParent)
        }

    override fun onViewReady() {
        AnalyticsLogger.logEvent("scSetting")
        // xử lý khi nhận đc dữ liệu mỗi lần send
        arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")?.let {
            if (arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE") != null) {
                viewModel.addImage()
            }
            // Clearing the arguments afterwards means a later onViewReady, such as after the view
            // is recreated, takes the fetchData branch instead of adding the same image again.
            RemoteSettings.countImageUploaded++
            arguments?.clear()
        } ?: run {
            viewModel.fetchData()
        }
        favoriteImageAdapter = ImageListAdapter(::onLike, ::onClickItemFavorite, 2)
        // Copies a snapshot of the flow's current value, and nothing here collects later
        // emissions, so the list is not refreshed automatically.
        favoriteImageAdapter.items = ArrayList(viewModel.favoriteImagesFlow.value)
        favoriteImageAdapter.notifyDataSetChanged()
        binding?.run {
            layoutPremium.setOnClickListener(SettingClickListener(this@SettingFragment, 0))
            tvChooseCategory.setOnClickListener(SettingClickListener(this@SettingFragment, 1))
            tvNote.setOnClickListener(SettingClickListener(this@SettingFragment, 2))
            // Debounced so a double tap doesn't open the feedback mail twice.
            tvDraftImages.setDebouncedClickListener { SettingClickListener(this@SettingFragment, 3).onClick(tvDraftImages) }
            tvCategories.setOnClickListener(SettingClickListener(this@SettingFragment, 4))
            // Uses the same code 3 as tvDraftImages, but without debouncing.
            tvContact.setOnClickListener(SettingClickListener(this@SettingFragment, 3))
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
        // Logs the click, then opens the tapped image's details.
        SettingClickHandler(this, 0).invoke(favoriteImage)
    }

}
