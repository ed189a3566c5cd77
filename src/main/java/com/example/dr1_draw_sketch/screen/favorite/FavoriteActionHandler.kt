/*
 * Dispatches the favorite screen's callbacks by kind, casting each argument to the type that kind
 * expects. Image kinds go to the view model or to an analytics event. Kind 0 and the default
 * branch both hand the logger a NavigateToDetailHandler, with kind 1 and kind 0 respectively.
 * Kinds 3 and 4 take an AdSession and open the rate dialog or a coming-soon notice.
 */
package com.example.dr1_draw_sketch.screen.favorite

import unnamed.imageClickAction
import unnamed.logImageClick
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.showComingSoon
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

// kind selects which of the fragment's callbacks this instance handles
class FavoriteActionHandler(
    private val fragment: FavoriteFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Each branch's cast throws when p1 is null or not the type that branch expects.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as ImageModel
                val model = p1
                // The count update runs first, and the view model skips it for local images.
                fragment.viewModel.updateCountImage(model)
                // Navigation to the detail screen is not run here; it is passed to the logger as a
                // callback.
                AnalyticsLogger.logEvent(
                    "scFavorite_Drawing_Item_CLICK",
                    AdType.INTERSTITIAL,
                    NavigateToDetailHandler(fragment, model, 1)
                )
            }
            // Kinds 1 and 2 both toggle favorite state through the same view-model call.
            1 -> {
                p1 as ImageModel
                val model = p1
                fragment.viewModel.changeFavoriteState(model)
            }
            2 -> {
                p1 as ImageModel
                val model = p1
                fragment.viewModel.changeFavoriteState(model)
            }
            3 -> {
                p1 as AdSession
                fragment.navigateWithDefaults(R.id.rateDialog)
            }
            4 -> {
                p1 as AdSession
                val context = fragment.context
                if (context != null) {
                    // A null context shows nothing.
                    context.showComingSoon()
                }
            }
            else -> {
                // The default branch covers every kind other than 0 through 4.
                p1 as ImageModel
                val model = p1
                logImageClick(model, "scFavorite_Favorite_Image")
                // The logger gets both an image-click action and a detail-navigation callback.
                AnalyticsLogger.logEvent(
                    "scFavorite_Favorite_Image_CLICK",
                    AdType.INTERSTITIAL,
                    imageClickAction(model, "scFavorite_Favorite_Image", null),
                    NavigateToDetailHandler(fragment, model, 0)
                )
            }
        }
    }
}
