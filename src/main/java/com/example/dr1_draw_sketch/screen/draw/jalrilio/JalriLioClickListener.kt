/*
 * Handles clicks on two editor panel buttons, chosen by actionId: 0 flips the preview image, and
 * any other id opens a guideline dialog. Both paths first log an analytics event and an ecommerce
 * event tagged with the current image. The guideline path picks a video or text dialog from
 * RemoteSettings. Any exception there is recorded to Crashlytics and does not reach the click
 * dispatcher.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.view.View

import app.analytics.EcommerceAnalytics
import app.common.AppUtils
import app.databinding.AbstractEditorBinding
import app.settings.RemoteSettings

import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class JalriLioPanelClickListener(
    private val fragment: JalriLioFragment,
    private val binding: AbstractEditorBinding,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            // Flip button
            0 -> {
                AnalyticsLogger.logEvent("scJalriLio_Flip_CLICK") {}
                EcommerceAnalytics.logAddShippingInfo(fragment.viewModel.image.value, "Flip")
                binding.previewImage.flipImage(null, null)
            }

            else -> {
                // The try also covers the logging calls, so a failure at any step is recorded and
                // the rest of that click is skipped.
                try {
                    AnalyticsLogger.logEvent("scJalriLio_Help_CLICK") {}
                    EcommerceAnalytics.logAddShippingInfo(
                        fragment.viewModel.image.value,
                        "Tutorial"
                    )
                    // A detached fragment only logs the click; requireActivity below is reached
                    // only while the fragment is attached.
                    if (fragment.isAdded) {
                        if (RemoteSettings.isGuidelineVideo) {
                            fragment.context?.let { context ->
                                AppUtils.showVideoGuidelineDialog(
                                    context,
                                    fragment.requireActivity(),
                                    JalriLioAction(binding, JalriLioAction.ACTION_SHOW_OVERLAY)
                                )
                            }
                            // The camera preview stays hidden while the video guideline is up. The
                            // JalriLioAction with ACTION_SHOW_OVERLAY passed above makes it
                            // visible again.
                            binding.cameraPreview.visibility = View.GONE
                        } else {
                            // The text dialog leaves the camera preview unchanged and receives a
                            // SupabaseSetupTask built with 3.
                            fragment.context?.let { context ->
                                AppUtils.showTextGuidelineDialog(
                                    context,
                                    fragment.requireActivity(),
                                    SupabaseSetupTask(3)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The exception is recorded and swallowed, and nothing is shown to the user.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
