/*
 * Turns clicks from the cartoon tab of the home screen into actions, picking a branch by the
 * viewType fixed at construction: 0 moves the home pager to its first page, 1 handles a trending
 * image, 2 a favorite, 3 a category, and every other value an album. Image and category clicks log
 * analytics first. They then hand the follow-up to AnalyticsLogger.showAd, a permission request or
 * a rating dialog, passing CartoonNavigateHandler, CartoonItemHandler or CartoonAdAction as the
 * step that finishes the click. Flags in RemoteSettings choose which path a trending click takes.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import app.analytics.EcommerceAnalytics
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
import com.example.dr1_draw_sketch.extension.showDialogRating
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.ImagePlacementParams
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.example.dr1_draw_sketch.databinding.FragmentHomeBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.settings.RemoteSettings
import unnamed.categoryClickAction
import unnamed.imageClickAction
import unnamed.logCategoryClick
import unnamed.logImageClick
import unnamed.showNoInternetDialog

class CartoonActionHandler(
    private val fragment: CartoonFragment,
    private val viewType: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (viewType) {
            // Does nothing when the parent is not a HomeFragment or its binding is null.
            0 -> {
                // Switch the home pager to its first page
                (fragment.parentFragment as? HomeFragment)?.let { homeFragment ->
                    val binding = homeFragment.binding as FragmentHomeBinding?
                    binding?.pager?.currentItem = 0
                }
            }
            1 -> {
                // Trending item click
                val imageModel = param as ImageModel
                // The ImageModel cast above sits outside this block, so a wrong param type is not
                // caught here. Any exception from here on, including requireContext on a detached
                // fragment, is recorded to Crashlytics and printed, and the click is dropped.
                try {
                    val cm = fragment.requireContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cm.activeNetwork
                    var isConnected = false
                    // Counts as online only when the active network has capabilities with a Wi-Fi,
                    // cellular or Ethernet transport; no active network, no capabilities or any
                    // other transport leaves isConnected false.
                    if (activeNetwork != null) {
                        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
                        isConnected = networkCapabilities != null
                        if (isConnected) {
                            isConnected = (networkCapabilities!!.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        }
                    }
                    // The offline dialog needs both no connection and the remote check flag; with
                    // the flag off, an offline click goes on as if connected.
                    if (!isConnected && RemoteSettings.feat_CheckInternet_enable) {
                        fragment.context?.let { (it as ContextWrapper).showNoInternetDialog() }
                    } else {
                        // If getCategoryName() returned Cartoon, this name is
                        // scHome_Cartoon_Image_CLICK, while the click action and the log use
                        // scHome_Cartoon.
                        val actionName = "scHome_" + fragment.getCategoryName() + "_Image_CLICK"
                        val action = imageClickAction(imageModel, "scHome_" + fragment.getCategoryName(), null)
                        logImageClick(imageModel, "scHome_" + fragment.getCategoryName())
                        EcommerceAnalytics.logSelectItem(imageModel, "Home_" + fragment.getCategoryName() + "_Trending", fragment.getCategoryName())
                        // Counted before the route is chosen, so every click that passes the
                        // connection check adds one, whichever of rating, ad or navigation
                        // follows.
                        RemoteSettings.timeClickImage += 1
                        val remoteSetting = RemoteSettings
                        // The same flag picks both the destination and the branch below: the draw
                        // screen directly, or the cartoon screen.
                        val navID = if (remoteSetting.feat_DirectlyGoToDraw_enable) R.id.draw else R.id.cartoon
                        if (remoteSetting.feat_DirectlyGoToDraw_enable) {
                            // CartoonAdAction is given as the step to run after the camera
                            // permission request; only when the call returns false does this
                            // handler go on to the rating dialog or ad itself.
                            val canProceed = BaseFragment.requestMissingPermissions(fragment, listOf(
                                CameraPermission()), CartoonAdAction(fragment, actionName, action, navID, imageModel))
                            if (!canProceed) {
                                // The rating dialog needs the app unrated, the usage count at or
                                // past its threshold and the shown count at 3 or less, so a count
                                // starting at 0 lets it appear four times.
                                if (!remoteSetting.isRatedApp && remoteSetting.countTimeUsageJalriLio >= remoteSetting.countTimeUsageJalriLioToRate
                                    && remoteSetting.countShowRatingHome <= 3) {
                                    remoteSetting.countShowRatingHome += 1
                                    fragment.context?.let {
                                        it.showDialogRating(fragment.lifecycleScope, fragment.activity, CartoonAdAction(actionName, action, fragment, navID, imageModel, 3))
                                    }
                                } else {
                                    // Otherwise an interstitial is requested with
                                    // CartoonNavigateHandler as its callback, which opens navID
                                    // with the image.
                                    AnalyticsLogger.showAd(actionName, AdType.INTERSTITIAL, action, CartoonNavigateHandler(fragment, navID, imageModel, 0))
                                }
                            }
                        } else if (!remoteSetting.isRatedApp && remoteSetting.countTimeUsageJalriLio >= remoteSetting.countTimeUsageJalriLioToRate
                            && remoteSetting.countShowRatingHome <= 3) {
                            remoteSetting.countShowRatingHome += 1
                            fragment.context?.let {
                                it.showDialogRating(fragment.lifecycleScope, fragment.activity, CartoonAdAction(actionName, action, fragment, navID, imageModel, 0))
                            }
                        } else {
                            // With direct drawing off and no rating due, navigation happens at
                            // once with no ad; the image travels under the IMAGE_NAVIGATE key.
                            val navArgs = bundleOf("IMAGE_NAVIGATE" to imageModel)
                            (fragment.parentFragment as? HomeFragment)?.navigate(navID, navArgs)
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
            2 -> {
                // Favorite click
                val imageModel = param as ImageModel
                val actionName = "scHome_" + fragment.getCategoryName() + "_Favorite_CLICK"
                // No ad type is passed here, and the callback, CartoonItemHandler with viewType 0,
                // toggles the image's favorite state.
                AnalyticsLogger.showAd(actionName, null, ImagePlacementParams(imageModel, 2),
                    CartoonItemHandler(fragment, imageModel, 0))
            }
            3 -> {
                // Category item click
                val albumModel = param as AlbumWithImages
                // The category click is logged before the ad is requested; the callback,
                // CartoonItemHandler with viewType 1, opens the category table for this album.
                logCategoryClick(
                    "scHome_" + fragment.getCategoryName() + "_Category", albumModel.album
                )
                AnalyticsLogger.showAd(
                    "scHome_" + fragment.getCategoryName() + "_Category_CLICK",
                    AdType.INTERSTITIAL,
                    categoryClickAction(
                        "scHome_" + fragment.getCategoryName() + "_Category", albumModel.album
                    ),
                    CartoonItemHandler(fragment, albumModel, 1)
                )
            }
            // Type 4 and every unlisted type open the album the same way.
            4 -> {
                // Album click
                val albumModel = param as AlbumWithImages
                fragment.navigateToAlbum(albumModel)
            }
            else -> {
                // Album click
                val albumModel = param as AlbumWithImages
                fragment.navigateToAlbum(albumModel)
            }
        }
    }
}
