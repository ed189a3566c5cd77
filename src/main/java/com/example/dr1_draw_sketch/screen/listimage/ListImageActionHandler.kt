/*
 * Dispatches the list screen's callbacks through one function object whose integer kind picks the
 * branch. The owner is the ListImageFragment for kinds 0 to 5 and an ImageModel for any other
 * kind. Favorite and image taps launch repository work on the view model's scope and log analytics
 * events, and image taps also open the detail screen. Kind 4 and the fallback branch fill
 * parameters on an EventBuilder, and kind 5 changes the view mode and shows the banner ad.
 */
package com.example.dr1_draw_sketch.screen.listimage

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import databinding.FragmentListImageBinding
import events.EventBuilder
import kotlinx.coroutines.launch
import unnamed.imageClickAction
import unnamed.logImageClick

// Shared callback of the image list screen; kind selects the action to run.
class ListImageActionHandler(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val model = p1 as ImageModel
                // A nested handler of kind 6, owned by the tapped model, supplies this event's
                // parameters through the else branch.
                AnalyticsLogger.logEvent("scListImage_Favorite_CLICK", null, ListImageActionHandler(model, 6), ExploreCallbacks(15))
                val key = owner as ListImageFragment
                val viewModel = key.viewModel
                // viewModelScope lets the update outlive this callback, and the job is cancelled
                // when the view model is cleared.
                viewModel.viewModelScope.launch {
                    changeFavoriteState(model, viewModel)
                }
            }
            1 -> {
                val model = p1 as ImageModel
                val key = owner as ListImageFragment
                val viewModel = key.viewModel
                viewModel.viewModelScope.launch {
                    updateCountImage(model, viewModel)
                }
                logImageClick(model, "scListImage_Image")
                AnalyticsLogger.run { logEvent("scListImage_Image_CLICK", null, imageClickAction(model, "scListImage_Image", null), ExploreCallbacks(16)) }
                // Navigation starts right after the count update is launched and does not wait for
                // it to finish.
                key.navigateWithDefaults(R.id.action_list_image_to_image_detail_activity, bundleOf("IMAGE_NAVIGATE" to model))
            }
            2 -> {
                val fragment = owner as ListImageFragment
                // Kinds 2 and 3 do the same thing.
                fragment.navigateBack()
            }
            3 -> {
                val fragment = owner as ListImageFragment
                fragment.navigateBack()
            }
            4 -> {
                val placement = p1 as EventBuilder
                // The current view mode is converted to its string form.
                placement.param("viewMode", (owner as ListImageFragment).viewModel.viewModeState.value.toString())
            }
            5 -> {
                val fragment = owner as ListImageFragment
                fragment.viewModel.changeViewMode(null)
                val binding = fragment.binding as FragmentListImageBinding?
                if (binding != null) {
                    HakiAdView.showAd(binding.adView)
                }
            }
            else -> {
                val placement = p1 as EventBuilder
                val model = owner as ImageModel
                // For example, categoryName "Animals" and imageName "Cat" give "Animals_Cat".
                placement.param("name", model.categoryName + "_" + model.imageName)
                placement.param("categoryName", model.categoryName.toString())
            }
        }
    }
}
