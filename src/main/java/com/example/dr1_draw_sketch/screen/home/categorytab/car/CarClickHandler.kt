/*
 * Turns a click on the car category screen into an action chosen by position: 0 opens an image, 1
 * moves the home pager to its first page, 2 toggles a favorite, 3 opens "See All", and any other
 * value opens an album directly. For image clicks, RemoteSettings flags choose between a
 * no-internet dialog, a camera permission request, a rating dialog, an interstitial ad or plain
 * navigation. Favorite and "See All" clicks pass their final step to CarActionHandler through
 * AnalyticsLogger.showAdWithAction.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.ImagePlacementParams
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.example.dr1_draw_sketch.extension.showDialogRating
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.example.dr1_draw_sketch.databinding.FragmentHomeBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.settings.RemoteSettings
import unnamed.categoryClickAction
import unnamed.logCategoryClick
import unnamed.logImageClick
import unnamed.showNoInternetDialog

internal fun CarClickHandler(
    position: Int,
    fragment: CarFragment
): (Any) -> Unit {
    return handler@{ any ->

        when (position) {
            0 -> {
                // The cast happens before the try block, so an argument that is not an ImageModel
                // throws out of the handler instead of being recorded.
                val imageModel = any as ImageModel
                try {
                    val context = fragment.requireContext()
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    // Capabilities are looked up only when an active network exists; with no
                    // network, both values stay null and the click counts as offline.
                    val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

                    // Kiểm tra kết nối internet
                    val isConnected = network != null && capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

                    // Nếu không có kết nối và checkInternet được bật
                    if (!isConnected && RemoteSettings.feat_CheckInternet_enable) {
                        // The dialog appears only if the fragment still has a context, but the
                        // click ends here either way, with no logging or navigation.
                        fragment.context?.let { (it as ContextWrapper).showNoInternetDialog() }
                        return@handler
                    }
                    logImageClick(imageModel, "scHome_Transportation_Image_CLICK")
                    // The counter goes up before the permission and rating checks, so it counts
                    // every click that passes the internet check, even when a later step stops
                    // navigation.
                    RemoteSettings.timeClickImage = RemoteSettings.timeClickImage + 1
                    // One flag picks the destination, draw or detail_image, and the same flag then
                    // decides which of the two branches below runs.
                    val actionId =
                        if (RemoteSettings.feat_DirectlyGoToDraw_enable) R.id.draw else R.id.detail_image
                    if (RemoteSettings.feat_DirectlyGoToDraw_enable) {
                        // When requestMissingPermissions returns true, the click ends here, and
                        // the lambda passed to it is the only place in this path that navigates.
                        if (BaseFragment.requestMissingPermissions(fragment, listOf(CameraPermission())) {
                                (fragment.parentFragment as? HomeFragment)?.navigate(
                                    actionId,
                                    bundleOf("IMAGE_NAVIGATE" to imageModel)
                                )
                            }) return@handler

                        // Kiểm tra điều kiện hiển thị đánh giá
                        if (!RemoteSettings.isRatedApp &&
                            RemoteSettings.countTimeUsageJalriLio >= RemoteSettings.countTimeUsageJalriLioToRate
                            && RemoteSettings.countShowRatingHome <= 3
                        ) {
                            // The count goes up before the dialog opens; starting from 0, the
                            // check above passes at counts 0, 1, 2 and 3, so the dialog can show
                            // four times, and count 4 stops it.
                            RemoteSettings.countShowRatingHome = RemoteSettings.countShowRatingHome + 1
                            fragment.context?.let {
                                // The rating dialog receives a CarAdAction holding the chosen
                                // actionId and image, so this path does not navigate by itself.
                                it.showDialogRating(
                                    fragment.lifecycleScope,
                                    fragment.activity,
                                    CarAdAction("scHome_Transportation_Image_CLICK", fragment, actionId, imageModel, 1)
                                )
                            }
                        } else {
                            // Without the rating dialog, this branch navigates only through the
                            // CarNavigateHandler callback given to the interstitial ad.
                            AnalyticsLogger.showAd(
                                "scHome_Transportation_Image_CLICK",
                                AdType.INTERSTITIAL,
                                callback = fragment.CarNavigateHandler(actionId, imageModel, 4)
                            )
                        }
                    } else {
                        // Kiểm tra điều kiện hiển thị đánh giá
                        if (!RemoteSettings.isRatedApp &&
                            RemoteSettings.countTimeUsageJalriLio >= RemoteSettings.countTimeUsageJalriLioToRate
                            && RemoteSettings.countShowRatingHome <= 3
                        ) {
                            // This uses the same rule and the same counter as the draw branch, so
                            // both branches share one limit.
                            RemoteSettings.countShowRatingHome = RemoteSettings.countShowRatingHome + 1
                            fragment.context?.let {
                                it.showDialogRating(
                                    fragment.lifecycleScope,
                                    fragment.activity,
                                    CarAdAction("scHome_Transportation_Image_CLICK", fragment, actionId, imageModel, 1)
                                )
                            }
                        } else {
                            (fragment.parentFragment as? HomeFragment)?.navigate(
                                actionId,
                                bundleOf("IMAGE_NAVIGATE" to imageModel)
                            )
                        }
                    }

                } catch (e: Exception) {
                    // Báo cáo lỗi
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // The exception is recorded and then swallowed, so a failure leaves the screen
                    // unchanged instead of ending the app.
                    e.printStackTrace()
                }
                Unit
            }

            1 -> {
                // Chuyển tab Pager về trang đầu
                val hostParentFragment = fragment.parentFragment
                // If the parent is not a HomeFragment, or its binding is null, this click does
                // nothing.
                if (hostParentFragment is HomeFragment) {
                    (hostParentFragment.binding as FragmentHomeBinding?)?.pager?.setCurrentItem(0)


                    Unit
                }
            }

            2 -> {
                // Chuyển đổi trạng thái yêu thích của hình ảnh
                val imageModel = any as ImageModel
                // Unlike "See All", this passes no ad type; the toggle itself runs from
                // CarActionHandler position 0, which is passed as the action.
                AnalyticsLogger.showAdWithAction(
                    "scHome_Transportation_Favorite_CLICK",
                    null,
                    ImagePlacementParams(imageModel, 1),
                    fragment.CarActionHandler(imageModel, 0)
                )
                Unit
            }

            3 -> {
                // Gửi sự kiện phân tích "See All" và chuyển đến PrimaryFragment
                val albumWithImages = any as AlbumWithImages
                // The category click is logged here, apart from the ad step and the navigation
                // done by CarActionHandler position 1.
                logCategoryClick("scHome_Transportation_SeeAll", albumWithImages.album)
                AnalyticsLogger.showAdWithAction(
                    "scHome_Transportation_SeeAll_CLICK",
                    AdType.INTERSTITIAL,
                    categoryClickAction(
                        "scHome_Transportation_SeeAll",
                        albumWithImages.album
                    ),
                    fragment.CarActionHandler(albumWithImages, 1)
                )
            }

            else -> {
                // Điều hướng đến PrimaryFragment
                val albumWithImages = any as AlbumWithImages
                (fragment.parentFragment as? HomeFragment)?.navigate(
                    R.id.primaryFragment,
                    bundleOf("IMAGE_NAVIGATE" to albumWithImages)
                )
                Unit
            }
        }
        Unit
    }
}
