/*
 * Runs one of several screen actions for the JalriLio drawing screen, chosen by the actionId fixed
 * at construction, so a single callback type can be the continuation for analytics events, ad
 * loads, recording and dialogs. The argument to invoke is cast per action: an ImageModel for
 * action 1, an output path String for actions 6 and 8, and ignored by the rest. Most branches read
 * or change state held in fragment.viewModel (image, banner, imageList, image effect), then update
 * it, show a dialog or navigate. Action 6 builds the record dialog, whose close image and three
 * text views lead on to SupabaseSetupTask, JalriLioAction and AlbumVM through DialogClickListener.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import app.analytics.EcommerceAnalytics
import android.app.AlertDialog
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import unnamed.showNoInternetDialog
import com.airbnb.lottie.LottieAnimationView
import com.android.haki.ads.base.AdType
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.base.navigateTo
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.databinding.AbstractEditorBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import unnamed.logImageClick
import app.settings.RemoteSettings

/**
 * Implements a function type so instances can be passed straight as the callback to
 * AnalyticsLogger.logEvent and updateRecordState; each instance performs only the branch for its
 * actionId.
 */
class JalriLioActionCallback(val fragment: JalriLioFragment, val actionId: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (actionId) {
            0 -> {
                // showBannerAd suspends, so it runs in the view's lifecycle scope and is
                // cancelled when the view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.showBannerAd() }
            }
            1 -> {
                // The cast throws ClassCastException for any other argument, including null.
                val image = obj as ImageModel
                logImageClick(image, "scJalriLio_Image")
                fragment.viewModel.updateCountImage(image)
                // isPremium is nullable, so comparing with true treats null as free; a premium
                // image is gated only while RemoteSettings reports no subscription.
                if (image.isPremium == true && !RemoteSettings.isPremiumSubscribed) {
                    val context = fragment.context
                    // With no context the premium click does nothing: neither the unlock dialog
                    // nor updateImage runs.
                    if (context != null) {
                        showUnlockDialog(context, AlbumVM(fragment, image), JalriLioAction(fragment, 3))
                    }
                } else {
                    // Result callback kind 1 makes the same updateImage call with false after a
                    // rewarded ad, so both paths show the image the same way.
                    fragment.viewModel.updateImage(image, false)
                }
            }
            2 -> {
                // Actions 2, 3 and 9 share one pattern: log the current image with a label naming
                // the effect, then set that effect on the view model.
                EcommerceAnalytics.logAddShippingInfo(fragment.viewModel.image.value, "opacity_monochrome")
                fragment.viewModel.setImageEffect(ImageEffectState.MONOCHROME)
            }
            3 -> {
                EcommerceAnalytics.logAddShippingInfo(fragment.viewModel.image.value, "opacity_original")
                fragment.viewModel.setImageEffect(ImageEffectState.ORIGINAL)
            }
            4 -> {
                // Without a context nothing is shown; with one, the cast to ContextWrapper throws
                // if the context is not a ContextWrapper.
                val context = fragment.context
                if (context != null) {
                    (context as ContextWrapper).showNoInternetDialog()
                }
            }
            5 -> {
                EcommerceAnalytics.logAddShippingInfo(fragment.viewModel.image.value, "Album")
                // Toggles the album panel: AlbumStateSelected goes back to CustomStateNone, and
                // any other state, including another panel's selected state, becomes
                // AlbumStateSelected; scale is carried over either way.
                val banner = fragment.viewModel.banner
                if (banner.value is AlbumStateSelected) {
                    banner.value = CustomStateNone(banner.value.scale)
                } else {
                    banner.value = AlbumStateSelected(banner.value.scale)
                }
            }
            6 -> {
                // obj is the saved output path, and the cast fails on null or on any non-String
                // value.
                val outPath = obj as String
                // Both checks are needed because the callback can arrive after the fragment has
                // left its activity; in that case the path is dropped and no dialog appears.
                if (fragment.isAdded) {
                    val context = fragment.context
                    if (context != null) {
                        val positiveAction = JalriLioAction(fragment, 5)
                        val negativeAction = JalriLioAction(fragment, 6)
                        val openPathAction = AlbumVM(outPath, fragment)
                        // The four actions are attached below to the close image and three text
                        // views, with DialogClickListener indices 0 to 3.
                        val closeAction = SupabaseSetupTask(3)
                        val create = AlertDialog.Builder(context).create()
                        val window = create.window
                        if (window != null) {
                            // A transparent window background lets the inflated layout show
                            // without the default dialog frame behind it.
                            window.setBackgroundDrawableResource(android.R.color.transparent)
                        }
                        val inflate = LayoutInflater.from(context).inflate(2131558477, null, false)
                        // Binds the record dialog's views; the id of the first missing one is reported
                        var missingId = 2131362366
                        // Each lookup is preceded by setting missingId, so when a lookup returns
                        // null the error below names that view; two of the lookups only check
                        // presence and keep no reference.
                        val imageView = ViewBindings.findChildViewById<ImageView>(inflate, 2131362366)
                        if (imageView != null) {
                            missingId = 2131362452
                            if (ViewBindings.findChildViewById<LinearLayout>(inflate, 2131362452) != null) {
                                missingId = 2131362500
                                val lottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(inflate, 2131362500)
                                if (lottieAnimationView != null) {
                                    missingId = 2131362927
                                    if (ViewBindings.findChildViewById<TextView>(inflate, 2131362927) != null) {
                                        missingId = 2131362979
                                        val textView2 = ViewBindings.findChildViewById<TextView>(inflate, 2131362979)
                                        if (textView2 != null) {
                                            missingId = 2131362995
                                            val textView3 = ViewBindings.findChildViewById<TextView>(inflate, 2131362995)
                                            if (textView3 != null) {
                                                missingId = 2131362998
                                                val textView4 = ViewBindings.findChildViewById<TextView>(inflate, 2131362998)
                                                if (textView4 != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // root type throws ClassCastException instead of the
                                                    // missing-view error.
                                                    val root = inflate as ConstraintLayout
                                                    create.setView(root)
                                                    AnalyticsLogger.logEvent("popRecord")
                                                    // The animation starts before the dialog is shown.
                                                    lottieAnimationView.playAnimation()
                                                    imageView.setOnClickListener(DialogClickListener(closeAction, create, 0))
                                                    textView4.setOnClickListener(DialogClickListener(positiveAction, create, 1))
                                                    textView3.setOnClickListener(DialogClickListener(negativeAction, create, 2))
                                                    textView2.setOnClickListener(DialogClickListener(openPathAction, create, 3))
                                                    create.show()
                                                    // Returning here skips the error below, which is
                                                    // reached only when one of the lookups returned
                                                    // null.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // getResourceName turns the recorded id into a readable name for the
                        // exception message.
                        val resourceName = inflate.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
            7 -> {
                // The destination id and the NAVIGATE_ID value are both passed as raw resource
                // ids.
                fragment.navigateTo(2131361870, bundleOf("NAVIGATE_ID" to 2131361903))
            }
            8 -> {
                // outPath is passed on as is; JalriLioResultCallback kind 0 casts it to String
                // once the event callback runs.
                val outPath = obj as String?
                if (fragment.isAdded) {
                    // The finish event goes through an interstitial ad, and the finishing work
                    // (progress, purchase log, navigation) happens in the callback.
                    AnalyticsLogger.logEvent(
                        "scJalriLio_Finish_CLICK",
                        AdType.INTERSTITIAL,
                        callback = JalriLioResultCallback(0, fragment, outPath)
                    )
                }
            }
            9 -> {
                EcommerceAnalytics.logAddShippingInfo(fragment.viewModel.image.value, "opacity_transparent")
                fragment.viewModel.setImageEffect(ImageEffectState.TRANSPARENT)
            }
            10 -> {
                // Actions 10 and 11 open the same destination with an album of id -1 named Sketch;
                // toMutableList copies the current list, so later changes to imageList do not
                // reach the passed album.
                fragment.navigateTo(
                    2131361869,
                    bundleOf(
                        "IMAGE_NAVIGATE" to AlbumWithImages(
                            AlbumModel(-1, "Sketch"),
                            fragment.viewModel.imageList.value.toMutableList()
                        )
                    )
                )
            }
            11 -> {
                fragment.navigateTo(
                    2131361869,
                    bundleOf(
                        "IMAGE_NAVIGATE" to AlbumWithImages(
                            AlbumModel(-1, "Sketch"),
                            fragment.viewModel.imageList.value.toMutableList()
                        )
                    )
                )
            }
            12 -> {
                // Actions 12 and 13 both log a refund for the current image before going back;
                // only 12 also logs the back event.
                AnalyticsLogger.logEvent("scJalriLio_BACK")
                EcommerceAnalytics.logRefund(fragment.viewModel.image.value)
                fragment.navigateBack()
            }
            13 -> {
                EcommerceAnalytics.logRefund(fragment.viewModel.image.value)
                fragment.navigateBack()
            }
            else -> {
                // Any other actionId hides the bottom ad view; once the binding is null, as after
                // the view is gone, nothing happens.
                val abstractEditorBinding = fragment.binding as AbstractEditorBinding?
                if (abstractEditorBinding != null) {
                    val bottomAdView: View? = abstractEditorBinding.bottomAdView
                    if (bottomAdView != null) {
                        bottomAdView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
