/*
 * Handles clicks on the Total tab, with kind selecting the case: 0 for an image, 1 for a favorite
 * toggle, 2 for a category's see-all, and any other value for the no-internet callback. Each click
 * case logs an event through AnalyticsLogger and hands the follow-up work to a callback object:
 * ImageNavigateCallback, TotalActionCallback, TotalImageClickAction, or another TotalClickHandler
 * built with kind 3. Image clicks read and update counters on RemoteSettings, which choose between
 * a permission request, a rating dialog or an interstitial ad. The return value is always Unit.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.lifecycleScope
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.showDialogRating
import com.example.dr1_draw_sketch.screen.home.categorytab.anime.ImagePlacementParams
import com.example.dr1_draw_sketch.shared.permission.CameraPermission
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.settings.RemoteSettings
import unnamed.categoryClickAction
import unnamed.imageClickAction
import unnamed.logCategoryClick
import unnamed.logImageClick
import unnamed.showNoInternetDialog

class TotalClickHandler(
    private val fragment: TotalFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // The cast sits outside the try block, so a non-ImageModel argument throws instead
                // of being reported to Crashlytics.
                p1 as ImageModel
                try {
                    val connectivityManager =
                        fragment.requireContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val network = connectivityManager.activeNetwork
                    val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                    // Counts as online only when an active network exists and reports a Wi-Fi,
                    // cellular or Ethernet transport.
                    val isConnected = network != null && capabilities != null &&
                            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

                    // Offline clicks are stopped only when the remote flag is on; with it off the
                    // click goes on as if connected. The kind-3 handler given as callback ends in
                    // the no-internet dialog branch below.
                    if (!isConnected && RemoteSettings.feat_CheckInternet_enable) {
                        AnalyticsLogger.logEvent(
                            name = "scHome_NoInternet_CLICK",
                            callback = TotalClickHandler(fragment, 3)
                        )
                    } else {
                        val clickSource = "scHome_Image"

                        val clickAction = imageClickAction(p1, clickSource, null)
                        logImageClick(
                            image = p1,
                            screenView = clickSource
                        )

                        val rc = RemoteSettings
                        // Counts every image click that passes the connectivity check, before any
                        // permission, rating or ad step.
                        rc.timeClickImage = rc.timeClickImage + 1

                        // The same remote flag picks the destination and, below, whether the
                        // camera permission is requested first.
                        val containerId =
                            if (rc.feat_DirectlyGoToDraw_enable) R.id.directlyGoToDrawFragment else R.id.jalriLioFragment

                        if (rc.feat_DirectlyGoToDraw_enable) {
                            // Asks for any missing camera permission, giving TotalImageClickAction
                            // the click data; the rating or ad step below runs only when this
                            // returns false.
                            val requested = BaseFragment.requestMissingPermissions(
                                fragment, listOf(CameraPermission()),
                                TotalImageClickAction(fragment, clickAction, containerId, p1)
                            )
                            if (!requested) {
                                // Rating gate: app not rated, usage count at or above its
                                // threshold, and countShowRatingHome at most 3. The counter rises
                                // before each prompt, so after four prompts it reads 4 and later
                                // clicks take the ad branch.
                                if (
                                    !rc.isRatedApp
                                    && rc.countTimeUsageJalriLio >= rc.countTimeUsageJalriLioToRate
                                    && rc.countShowRatingHome <= 3L
                                ) {
                                    rc.countShowRatingHome = rc.countShowRatingHome + 1L

                                    // The counter is already raised, so if context is null the
                                    // prompt is used up without a dialog.
                                    val context = fragment.context
                                    if (context != null) {
                                        context.showDialogRating(
                                            fragment.lifecycleScope,
                                            fragment.activity,
                                            TotalImageClickAction(clickAction, fragment, containerId, p1, 2)
                                        )
                                    }
                                } else {
                                    // AD
                                    AnalyticsLogger.logAdEvent(
                                        name = "scHome_Image_CLICK",
                                        adType = AdType.INTERSTITIAL,
                                        params = clickAction,
                                        callback = ImageNavigateCallback(fragment, containerId, p1, 5)
                                    )
                                }
                            }
                        } else if (
                            !rc.isRatedApp
                            && rc.countTimeUsageJalriLio >= rc.countTimeUsageJalriLioToRate
                            && rc.countShowRatingHome <= 3L
                        ) {
                            // Same rating gate as the direct-draw branch, reached without a
                            // permission request; the action passed on carries kind 3 instead of
                            // 2.
                            rc.countShowRatingHome = rc.countShowRatingHome + 1L

                            val context = fragment.context
                            if (context != null) {
                                context.showDialogRating(
                                    fragment.lifecycleScope,
                                    fragment.activity,
                                    TotalImageClickAction(clickAction, fragment, containerId, p1, 3)
                                )
                            }
                        } else {
                            // AD
                            AnalyticsLogger.logAdEvent(
                                name = "scHome_Image_CLICK",
                                adType = AdType.INTERSTITIAL,
                                params = clickAction,
                                callback = ImageNavigateCallback(fragment, containerId, p1, 0)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any failure in the image flow is reported to Crashlytics and printed, and
                    // the click then does nothing more.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
            1 -> {
                p1 as ImageModel
                // The favorite toggle is logged with placement 4 and no ad type given;
                // TotalActionCallback kind 0 then flips the favorite state.
                AnalyticsLogger.logAdEvent(
                    name = "scHome_Favorite_CLICK",
                    params =
                    ImagePlacementParams(
                        image = p1,
                        placement = 4
                    ),
                    callback = TotalActionCallback(fragment, p1, 0),
                )
            }
            2 -> {
                p1 as AlbumWithImages
                // The category click is logged first, then the see-all event goes through an
                // interstitial ad whose callback, TotalActionCallback kind 1, opens the see-more
                // screen.
                logCategoryClick(
                    screenView = "scHome_SeeAll",
                    category = p1.album
                )
                AnalyticsLogger.logAdEvent(
                    name = "scHome_SeeAll_CLICK",
                    adType = AdType.INTERSTITIAL,
                    params = categoryClickAction(
                        screenView = "scHome_SeeAll",
                        category = p1.album
                    ),
                    callback = TotalActionCallback(fragment, p1, 1),
                )
            }
            else -> {
                // Reached as the callback of the offline event logged in kind 0; the dialog shows
                // only while the fragment has a context, which must be a ContextWrapper or the
                // cast throws.
                p1 as AdSession
                val context = fragment.context
                if (context != null) {
                    (context as ContextWrapper).showNoInternetDialog()
                }
            }
        }
        // Returning Unit satisfies the (Any?) -> Any type for every branch.
        return Unit
    }
}
