/*
 * Routes each Explore screen action by an integer case. Image clicks log analytics, bump the
 * image's count and open the detail screen. Favorite clicks toggle state through the view model,
 * and a finished ad session navigates back. Event builders gain a view-mode or name parameter.
 * What `target` and `input` must be depends on `caseId`: the fragment for cases 0–4 and an
 * `ImageModel` otherwise. Every cast is unchecked, so a mismatched pair throws
 * `ClassCastException`.
 */
package com.example.dr1_draw_sketch.screen.explore

import unnamed.CategoryClickAction
import app.analytics.EcommerceAnalytics
import androidx.core.os.bundleOf
import unnamed.categoryClickAction
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import unnamed.imageClickAction
import unnamed.logCategoryClick
import unnamed.logImageClick
import events.EventBuilder

/**
 * Explore screen actions, selected by [caseId]; [target] is the fragment or image the action works on.
 */
class ExploreActionHandler(
    private val target: Any,
    private val caseId: Int
) : (Any?) -> Any? {
    /**
     * Expects an `ImageModel` for cases 0 and 1, an `AdSession` for 2, an `EventBuilder` for 3 and
     * the else branch, and an `AlbumWithImages` for 4; whatever the case, the result is `Unit`.
     */
    override fun invoke(input: Any?): Any {
        when (caseId) {
            0 -> {
                val image = input as ImageModel

                // The callback `ExploreCallbacks(1)` only casts its argument to `AdSession` and
                // returns `Unit`.
                AnalyticsLogger.trackClick(
                    "scExplore_Image_CLICK",
                    builder = imageClickAction(image, "scExplore_Image", null),
                    action = ExploreCallbacks(1)
                )
                logImageClick(image, "scExplore_Image")
                EcommerceAnalytics.logSelectItem(image, "Explore", "")
                val fragment = target as ExploreFragment
                // The count is updated before navigating; the view model skips the update for
                // local images.
                fragment.exploreViewModel.updateCountImage(image)
                // The detail screen receives the clicked image under the key "IMAGE_NAVIGATE".
                fragment.navigateWithDefaults(
                    R.id.imageDetailFragment,
                    bundleOf("IMAGE_NAVIGATE" to image)
                )
            }

            1 -> {
                val image = input as ImageModel
                // The name parameter joins category and image name, so category "Animals" with
                // image "Cat" gives "Animals_Cat".
                AnalyticsLogger.trackClick(
                    "scExplore_Favorite_CLICK",
                    builder = {
                        param("name", "${image.categoryName}_${image.imageName}")
                    },
                    action = ExploreCallbacks(0)
                )
                (target as ExploreFragment).exploreViewModel.changeFavoriteState(image)
            }

            2 -> {
                // The cast only checks the session's type; its value is not used.
                input as AdSession
                target as ExploreFragment
                target.navigateBack()
            }

            3 -> {
                val attributes = input as EventBuilder

                // Attaches the current view mode's string form, read from the view model's state
                // flow at the moment the event is built.
                attributes.param(
                    "viewMode",
                    (target as ExploreFragment).exploreViewModel.viewMode.value.toString()
                )
            }

            4 -> {
                val album = input as AlbumWithImages

                // The category click is logged before the tracked click, which is requested with
                // an interstitial ad type.
                logCategoryClick("scExplore_Recommend", album.album)
                AnalyticsLogger.trackClick(
                    name = "scExplore_Recommend_CLICK",
                    adType = AdType.INTERSTITIAL,
                    builder = categoryClickAction("scExplore_Recommend", album.album),
                    action = CategoryClickAction(3, target as ExploreFragment, album),
                )

            }

            else -> {
                // Unlike the other cases, `target` here is the image itself, not the fragment.
                val attributes = input as EventBuilder
                val image = target as ImageModel
                attributes.param("name", "${image.categoryName}_${image.imageName}")
            }

        }

        return Unit
    }
}
