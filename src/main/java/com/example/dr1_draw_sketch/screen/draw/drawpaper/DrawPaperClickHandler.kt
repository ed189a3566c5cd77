/*
 * Turns a click on the draw paper screen into one fixed action, picked by the id given at
 * construction. The handler is a plain function object, so one instance can be passed wherever a
 * click callback is expected. Image clicks are logged and handed to the shared view model, which
 * counts them and shows the image. Other ids navigate, show notices or dialogs, toggle the
 * progress flag, or switch the filter state.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.common.AppUtils
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.showComingSoon
import com.example.dr1_draw_sketch.screen.draw.jalrilio.AlbumStateSelected
import com.example.dr1_draw_sketch.screen.draw.jalrilio.CustomState
import com.example.dr1_draw_sketch.screen.draw.jalrilio.CustomStateNone
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import kotlinx.coroutines.launch
import unnamed.imageClickAction
import unnamed.logImageClick

/**
 * actionId is fixed per instance and picks the branch on every call. Only action 1 reads p1,
 * casting it to ImageModel, so any other argument throws ClassCastException there.
 */
class DrawPaperClickHandler(private val fragment: DrawPaperFragment, private val actionId:Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (actionId) {
            0 -> {
                fragment.lifecycleScope.launch {
                }
            }

            1 -> {
                val newImage = p1 as ImageModel
                AnalyticsLogger.logEvent(
                    "scDrawPaper_Image_CLICK",
                    params = imageClickAction(newImage, "scDrawPaper_Image", null),
                    callback = {}
                )

                logImageClick(newImage, "scDrawPaper_Image")

                // The click is counted before the image is shown. setImage then also marks
                // progress as DRAWING and reloads the suggested images in the background.
                fragment.viewModel.updateCountImage(newImage)
                fragment.viewModel.setImage(newImage)
            }
            2 -> {
                // The bundle carries the stock action id under NAVIGATE_ID, while the navigation
                // itself targets the draw paper destination.
                val bundle = Bundle().apply {
                    putInt("NAVIGATE_ID", R.id.action_gotoStock)
                }
                fragment.navigateWithDefaults(R.id.drawPaperFragment, bundle)
            }

            3 -> {
                fragment.context?.let { it.showComingSoon() }
            }

            4 -> {
                AppUtils.showVideoGuidelineDialog(
                    fragment.requireContext(),
                    fragment.requireActivity()
                ) {
                }
            }

            5 -> {
                // setProgressVisible flips progressVisible, so repeated clicks alternate between
                // shown and hidden.
                fragment.viewModel.setProgressVisible()
            }

            6 -> {
                // Wraps a mutable copy of the current image list in an album with id -1 named
                // Sketch, so the next screen receives it as one parcelable under IMAGE_NAVIGATE.
                val imageList = AlbumWithImages(
                    album = AlbumModel(id = -1, name = "Sketch"),
                    images = fragment.viewModel.imagesStateFlow.value.toMutableList()
                )

                fragment.navigateWithDefaults(
                    2131361879,
                    bundle = Bundle().apply {
                        putParcelable("IMAGE_NAVIGATE", imageList)
                    })
            }

            7 -> {
                // Toggles between AlbumStateSelected and CustomStateNone and carries scale
                // over. filterState must hold a CustomState here, because a null value fails the
                // cast.
                if (fragment.viewModel.filterState.value is AlbumStateSelected) {
                    fragment.viewModel.filterState.value = CustomStateNone(
                        (fragment.viewModel.filterState.value as CustomState).scale
                    )
                } else {
                    fragment.viewModel.filterState.value = AlbumStateSelected(
                        (fragment.viewModel.filterState.value as CustomState).scale
                    )
                }
            }
            8 -> {
                fragment.context?.let { it.showComingSoon() }
            }
            9 -> {
                // Builds the same payload as action 6 and goes to the same destination.
                val imageList = AlbumWithImages(
                    album = AlbumModel(id = -1, name = "Sketch"),
                    images = fragment.viewModel.imagesStateFlow.value.toMutableList()
                )

                fragment.navigateWithDefaults(
                    2131361879,
                    bundle = Bundle().apply {
                        putParcelable("IMAGE_NAVIGATE", imageList)
                    })
            }
            10 -> {
                // Action 10 and every id outside 0 to 10, negative ones included, go back.
                fragment.navigateBack()
            }

            else -> fragment.navigateBack()
        }
    }
}
