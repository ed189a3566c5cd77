/*
 * Dispatches the draw-option screen's clicks and follow-up callbacks by an integer code fixed at
 * construction, so one class serves many roles. Click codes 0, 1, 6, 8 and 9 log an event through
 * AnalyticsLogger and pass along a follow-up object: a new handler with code 5, 7 or 10, or a
 * DrawOptionNavigator. Codes 1 and 6 also hand a DrawOptionActions to the permission request.
 * Codes 2 to 5 and 7 act on the owning DrawOptionFragment directly, and the fallback code fills an
 * EventBuilder. Each code expects particular types for owner and arg, and any mismatch throws on
 * the cast.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption

import events.EventBuilder
import androidx.core.os.bundleOf
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.base.requestMissingPermissions
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import unnamed.logImageClick
import unnamed.imageClickAction
import unnamed.logCategoryClick
import unnamed.categoryClickAction

/**
 * owner must be a DrawOptionFragment for codes 0 to 9 and an ImageModel for any other code; arg is
 * the clicked ImageModel for 0 and 8, an AlbumWithImages for 9, an EventBuilder for the fallback,
 * and unused otherwise.
 */
class DrawOptionClickHandler(
    private val owner: Any,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (type) {
            0 -> {
                val image = arg as ImageModel

                // The handler built with code 10 falls to the else branch with this image as
                // owner, so it adds the image's name to the event.
                AnalyticsLogger.logEvent(
                    "scDrawOption_Favorite_CLICK",
                    null,
                    DrawOptionClickHandler(image, 10),
                    {}
                )
                val fragment = owner as DrawOptionFragment
                val vm = fragment.viewModel
                // Flips the favorite flag on this same image object and stores it through the
                // repository.
                vm.changeFavoriteState(image)
            }

            1 -> {
                val permissions = listOf(CameraPermission())

                val fragment = owner as DrawOptionFragment
                // The ad event with follow-up code 5 is logged only when requestMissingPermissions
                // returns false and the fragment still has an activity; DrawOptionActions with
                // code 1 goes to the permission request.
                if (!fragment.requestMissingPermissions(
                        permissions,
                        DrawOptionActions(fragment, 1)
                    ) && fragment.activity != null
                ) {
                    AnalyticsLogger.logAdEvent(
                        "scDrawOption_Sketch_CLICK",
                        AdType.INTERSTITIAL,
                        DrawOptionClickHandler(fragment, 5)
                    )
                }
            }

            // Codes 2 and 3 behave the same; DrawOptionClickListener's back button passes code 3.
            2 -> {
                (owner as DrawOptionFragment).navigateBack()
            }

            3 -> {
                (owner as DrawOptionFragment).navigateBack()
            }

            4 -> {
                (owner as DrawOptionFragment).navigateWithDefaults(R.id.action_drawOptionFragment_to_categoryFragment)
            }

            5 ->
                (owner as DrawOptionFragment).apply {
                    // Code 5 is code 1's follow-up; it reads the selection when it runs, not when
                    // it was built, and passes it under IMAGE_NAVIGATE.
                    val image = viewModel.selectedImage.value
                    navigateWithDefaults(
                        R.id.action_drawOptionFragment_to_sketchFragment,
                        bundleOf("IMAGE_NAVIGATE" to image)
                    )
                }

            6 -> {
                // --- Yêu cầu quyền cần thiết ---
                val permissions = listOf(CameraPermission())

                val fragment = owner as DrawOptionFragment
                // The ad event with follow-up code 7 is logged only when requestMissingPermissions
                // returns false; DrawOptionActions gets code 0 here.
                if (!fragment.requestMissingPermissions(
                        permissions,
                        DrawOptionActions(fragment, 0)
                    )
                ) {
                    AnalyticsLogger.logAdEvent(
                        "scDrawOption_DrawPaper_CLICK",
                        AdType.INTERSTITIAL,
                        DrawOptionClickHandler(fragment, 7)
                    )
                }
            }

            7 -> {
                val fragment = owner as DrawOptionFragment
                // Same as code 5 but opens the paper screen; code 7 is code 6's follow-up.
                val image = fragment.viewModel.selectedImage.value
                fragment.navigateWithDefaults(
                    R.id.action_drawOptionFragment_to_drawPaperFragment,
                    bundleOf("IMAGE_NAVIGATE" to image)
                )
            }

            8 -> {
                val image = arg as ImageModel
                logImageClick(image, "scDrawOption_Image")

                // The navigator with code 0 counts this image and opens its detail screen.
                AnalyticsLogger.logEvent(
                    "scDrawOption_Image_CLICK",
                    AdType.INTERSTITIAL,
                    imageClickAction(image, "scDrawOption_Image", null),
                    DrawOptionNavigator(owner as DrawOptionFragment, image, 0)
                )
            }

            9 -> {
                val albumWithImages = arg as AlbumWithImages
                // The category event uses only the album, while the navigator with code 1 receives
                // the whole AlbumWithImages.
                logCategoryClick("scDrawOption_Recommend", albumWithImages.album)
                AnalyticsLogger.logEvent(
                    "scDrawOption_Recommend_CLICK",
                    AdType.INTERSTITIAL,
                    categoryClickAction(
                        "scDrawOption_Recommend",
                        albumWithImages.album
                    ),
                    DrawOptionNavigator(owner as DrawOptionFragment, albumWithImages, 1)
                )
            }

            else -> {
                val builder = arg as EventBuilder
                val image = owner as ImageModel
                // For example, categoryName "Animal" and imageName "Cat" give the name
                // "Animal_Cat".
                builder.put("name", image.categoryName + "_" + image.imageName)
            }
        }
    }
}
