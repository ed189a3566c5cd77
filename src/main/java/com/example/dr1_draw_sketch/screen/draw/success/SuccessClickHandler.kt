/*
 * Routes success-screen clicks by a type code fixed at construction, casting the argument as that
 * code needs. Code 0 toggles a favorite in the view model's scope, codes 2 to 7 navigate, and
 * codes 8 to 12 log an event and share the drawing. Album and image clicks log analytics, then
 * hand navigation to a NavigateClickListener along with an interstitial ad type.
 */
package com.example.dr1_draw_sketch.screen.draw.success

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.R
import unnamed.imageClickAction
import unnamed.logImageClick
import com.example.dr1_draw_sketch.base.navigateWithDefaults
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.shared.AppUtils
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import kotlinx.coroutines.launch

class SuccessClickHandler(
    private val fragment: SuccessFragment, private val type: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (type) {
            0 -> {
                // Throws if p1 is null or not an ImageModel, as do the casts in case 1 and the
                // else branch.
                val data = p1 as ImageModel
                val viewModel = fragment.viewModel
                // The toggle suspends, so it is launched here and invoke returns before it ends.
                viewModel.viewModelScope.launch {
                    data.changeFavoriteState(viewModel)
                }
            }

            1 -> {
                val data = p1 as AlbumWithImages
                val album = data.album
                // The category event, with the album id, name, parent id and source tag as
                // strings, is logged before the click event.
                AnalyticsLogger.logEvent(
                    "dr2_category_click", null, Bundle().apply {
                        putString("custom_value_01", album.id.toString())
                        putString("custom_value_02", album.name)
                        putString(
                            "custom_value_03", album.parentId.toString()
                        )

                        putString(
                            "custom_value_04", "scSuccess_Recommend"
                        )
                    })
                // NavigateClickListener gets 1 here with album data, and 0 with image data in the
                // else branch.
                AnalyticsLogger.logEvent(
                    "scSuccess_Recommend_CLICK", AdType.INTERSTITIAL, NavigateClickListener(fragment, data, 1)
                )
            }

            // Codes 2, 3, 6 and 7 all open the gallery; codes 4 and 5 use raw destination ids.
            2 -> fragment.navigateWithDefaults(R.id.galleryFragment)

            3 -> fragment.navigateWithDefaults(R.id.galleryFragment)

            4 -> fragment.navigateWithDefaults(2131361918)

            5 -> fragment.navigateWithDefaults(2131361919)

            6 -> fragment.navigateWithDefaults(R.id.galleryFragment)

            7 -> fragment.navigateWithDefaults(R.id.galleryFragment)

            8 -> {
                // Codes 8 to 11 each share the path from resolveIconPath to one app package; code
                // 12 passes no package.
                AnalyticsLogger.logEvent("scSuccess_Tiktok_CLICK")
                AppUtils.shareImage(
                    fragment.requireContext(), "com.ss.android.ugc.trill", fragment.viewModel.resolveIconPath()
                )
            }

            9 -> {
                AnalyticsLogger.logEvent("scSuccess_Instagram_CLICK")
                AppUtils.shareImage(
                    fragment.requireContext(), "com.instagram.android", fragment.viewModel.resolveIconPath()
                )
            }

            10 -> {
                AnalyticsLogger.logEvent("scSuccess_Facebook_CLICK")
                AppUtils.shareImage(
                    fragment.requireContext(), "com.facebook.katana", fragment.viewModel.resolveIconPath()
                )
            }

            11 -> {
                AnalyticsLogger.logEvent("scSuccess_Whatsapp_CLICK")
                AppUtils.shareImage(
                    fragment.requireContext(), "com.whatsapp", fragment.viewModel.resolveIconPath()
                )
            }

            12 -> {
                AnalyticsLogger.logEvent("scSuccess_MoreApp_CLICK")
                AppUtils.shareImage(fragment.requireContext(), null, fragment.viewModel.resolveIconPath())
            }

            else -> {
                // Any code outside 0 to 12, negatives included, lands here.
                val data = p1 as ImageModel
                logImageClick(data, "scSuccess_Image")
                AnalyticsLogger.logEvent(
                    "scSuccess_Image_CLICK", AdType.INTERSTITIAL, imageClickAction(data,
                        "scSuccess_Image", null), NavigateClickListener(fragment, data, 0)
                )
            }
        }
        // The function type needs an Any result, so Unit is returned.
        return Unit
    }
}
