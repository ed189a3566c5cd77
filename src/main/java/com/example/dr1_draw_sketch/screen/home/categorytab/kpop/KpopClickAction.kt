/*
 * Dispatches clicks from KpopFragment's screen by an integer type fixed at construction. Type 0
 * goes back, 1 opens an image, 2 toggles a favorite, 3 opens an album's see-all view, 4 opens
 * destPhoto with the given value, and any other type shows the no-internet dialog. Instances serve
 * as plain (Any?) -> Unit callbacks. The image path builds further callbacks (a type-5
 * KpopClickAction, KpopAdAction, KpopNavigateAction, KpopFavoriteAction) and hands them to the
 * analytics, permission and rating helpers. The feature flags and counters read and changed here
 * live in the shared RemoteSettings object.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop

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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.categoryClickAction
import unnamed.imageClickAction
import unnamed.logCategoryClick
import unnamed.logImageClick
import unnamed.showNoInternetDialog
import app.settings.RemoteSettings

/**
 * type selects the branch in invoke, and value must match what that branch casts to: ImageModel
 * for types 1 and 2, AlbumWithImages for type 3.
 */
class KpopClickAction(
    private val fragment: KpopFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            // If the parent fragment is not a HomeFragment, the as? cast yields null and the click
            // does nothing.
            0 -> {
                (fragment.parentFragment as? HomeFragment)?.navigateBack()
            }

            1 -> {
                // The cast sits outside the try, so a value that is not an ImageModel throws out
                // of invoke instead of reaching the Crashlytics handler below.
                val imageModel = value as ImageModel
                try {
                    //check internet
                    val connectivityManager =
                        fragment.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetwork
                    val capabilities =
                        networkInfo?.let { connectivityManager.getNetworkCapabilities(it) }

                    // The device counts as offline when there is no active network, no
                    // capabilities for it, or none of the Wi-Fi, cellular or Ethernet transports;
                    // a network with only another transport, such as Bluetooth, counts as offline
                    // here.
                    if (networkInfo == null || capabilities == null || !(capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_WIFI
                        ) || capabilities.hasTransport(
                            NetworkCapabilities.TRANSPORT_CELLULAR
                        ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        //no internet
                        if (RemoteSettings.feat_CheckInternet_enable) {
                            // The click stops here only when the check flag is on, and the
                            // callback is a type-5 KpopClickAction, which falls to the else branch
                            // and shows the no-internet dialog; with the flag off, an offline
                            // click continues as if online.
                            AnalyticsLogger.trackClick(
                                name = "scHome_NoInternet_CLICK",
                                action = KpopClickAction(fragment, 5)
                            )
                            return
                        }
                    }
                    // For nameCategory "Kpop" these are "scHome_Kpop_Image" and
                    // "scHome_Kpop_Image_CLICK"; the first labels the image callback and log, and
                    // the second is the name handed to the ad and analytics helpers.
                    val nameAnalytics = "scHome_${fragment.nameCategory}_Image"
                    val nameAnalyticsClick = "scHome_${fragment.nameCategory}_Image_CLICK"
                    val function = imageClickAction(imageModel, nameAnalytics, null)
                    logImageClick(imageModel, nameAnalytics)

                    // Incremented on every click that gets past the offline check, before any
                    // permission, rating or ad step.
                    RemoteSettings.timeClickImage++
                    val directionId =
                        if (RemoteSettings.feat_DirectlyGoToDraw_enable) R.id.jalriLioFragment else R.id.previewFragment

                    // The same flag picked directionId, so this branch always targets
                    // jalriLioFragment and the else branch always targets previewFragment.
                    if (RemoteSettings.feat_DirectlyGoToDraw_enable) {
                        val requestPermission = BaseFragment.requestMissingPermissions(
                            fragment,
                            listOf(CameraPermission()),
                            KpopAdAction(
                                fragment,
                                nameAnalyticsClick,
                                function,
                                directionId,
                                imageModel
                            )
                        )
                        // Only a false result continues here; on true this method stops, and
                        // anything further depends on the KpopAdAction passed to the permission
                        // request.
                        if (!requestPermission) {
                            // Rating condition: the app is not yet rated, the usage count is at or
                            // above its threshold, and the prompt counter passes <= 3 before being
                            // incremented, so counter values 0, 1, 2 and 3 qualify, giving at most
                            // four prompts from 0.
                            if (!RemoteSettings.isRatedApp && RemoteSettings.countTimeUsageJalriLio >= RemoteSettings.countTimeUsageJalriLioToRate && RemoteSettings.countShowRatingHome <= 3) {
                                RemoteSettings.countShowRatingHome++
                                fragment.context?.let {
                                    // Runs only while the fragment is attached (context non-null);
                                    // the type-2 KpopAdAction is passed to the rating dialog.
                                    it.showDialogRating(
                                        fragment.lifecycleScope,
                                        fragment.activity,
                                        KpopAdAction(
                                            nameAnalyticsClick,
                                            function,
                                            fragment,
                                            directionId,
                                            imageModel,
                                            2
                                        )
                                    )
                                }
                            } else {
                                // Without a rating prompt, the click goes through the interstitial
                                // ad flow, and KpopNavigateAction, the action handed to it, opens
                                // directionId with the image.
                                AnalyticsLogger.trackClickWithAd(
                                    nameRealAds = nameAnalyticsClick,
                                    adType = AdType.INTERSTITIAL,
                                    nameAnalyticsClick = function,
                                    action = KpopNavigateAction(fragment, directionId, imageModel, 3)
                                )
                            }
                        }
                    } else {
                        // In preview mode a met rating condition shows no dialog: it routes the
                        // click through the interstitial ad flow and uses up one prompt count,
                        // while otherwise the preview opens directly with no ad.
                        if (!RemoteSettings.isRatedApp && RemoteSettings.countTimeUsageJalriLio >= RemoteSettings.countTimeUsageJalriLioToRate && RemoteSettings.countShowRatingHome <= 3) {
                            RemoteSettings.countShowRatingHome++
                            AnalyticsLogger.trackClickWithAd(
                                nameRealAds = nameAnalyticsClick,
                                adType = AdType.INTERSTITIAL,
                                nameAnalyticsClick = function,
                                action = KpopNavigateAction(fragment, directionId, imageModel, 4)
                            )
                        } else {
                            (fragment.parentFragment as? HomeFragment)?.navigate(
                                destinationId = directionId,
                                bundle = bundleOf("IMAGE_NAVIGATE" to imageModel)
                            )
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception inside the try, from the connectivity lookup to navigation, is
                    // recorded and printed, and the click ends without rethrowing.
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    ex.printStackTrace()
                }
            }

            2 -> {
                val imageModel = value as ImageModel
                val nameAnalyticsClick = "scHome_${fragment.nameCategory}_Favorite_CLICK"
                // The favorite toggle passes no ad type, and KpopFavoriteAction type 0 is the
                // action that flips the image's favorite state in the view model.
                AnalyticsLogger.trackClickWithAd(
                    nameAnalyticsClick,
                    null,
                    ImagePlacementParams(imageModel, 3),
                    action = KpopFavoriteAction(fragment, imageModel, 0)
                )
            }

            3 -> {
                val albumWithImages = value as AlbumWithImages
                // With nameCategory "Kpop", the names are "scHome_Kpop_SeeAll" and
                // "scHome_Kpop_SeeAll_CLICK".
                val nameAnalytics = "scHome_${fragment.nameCategory}_SeeAll"
                logCategoryClick(nameAnalytics, albumWithImages.album)
                val nameAnalyticsClick = "scHome_${fragment.nameCategory}_SeeAll_CLICK"
                val adInterstitial = categoryClickAction(
                    nameAnalytics, albumWithImages.album
                )
                // KpopFavoriteAction type 1 is the follow-up action: it opens destPhoto with this
                // AlbumWithImages under "IMAGE_NAVIGATE".
                AnalyticsLogger.trackClickWithAd(
                    nameAnalyticsClick,
                    AdType.INTERSTITIAL,
                    adInterstitial,
                    KpopFavoriteAction(
                        fragment, albumWithImages, 1
                    )
                )
            }

            // value goes into the bundle untyped, and bundleOf throws IllegalArgumentException for
            // a type it cannot store, such as an object that is neither Parcelable nor
            // Serializable.
            4 -> {
                (fragment.parentFragment as? HomeFragment)?.navigate(
                    destinationId = R.id.destPhoto, bundle = bundleOf("IMAGE_NAVIGATE" to value)
                )
            }

            else -> {
                // Type 5 and any other unlisted type land here; when the fragment is detached its
                // context is null and nothing is shown.
                fragment.context?.let {
                    (it as ContextWrapper).showNoInternetDialog()
                }
            }
        }
    }
}
