/*
 * Runs one deferred UI action for the draw screen, chosen by an integer id fixed at construction,
 * so that it can be passed wherever a plain () -> Unit callback is wanted. Depending on the id it
 * shows a toast, notification or coming-soon message, starts a capture, navigates, or logs an
 * interstitial analytics event. Where a next step follows, the branch hands on a
 * JalriLioActionCallback built with its own number.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.view.View
import android.widget.Toast

import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.R
import com.example.dr1_draw_sketch.extension.showComingSoon
import com.example.dr1_draw_sketch.worker.AnalyticsLogger


import app.databinding.AbstractEditorBinding

import app.util.AppUtils
import com.example.dr1_draw_sketch.base.navigateWithDefaults

/**
 * For every listed id except ACTION_SHOW_OVERLAY, target must be a JalriLioFragment.
 * ACTION_SHOW_OVERLAY and any unlisted id expect an AbstractEditorBinding. A wrong type throws
 * ClassCastException.
 */
internal class JalriLioAction(
    private val target: Any,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        // Each branch casts target for itself, so a wrong target type fails only when the action
        // runs, not when it is built.
        when (actionId) {
            ACTION_CAPTURE -> {
                val fragment = target as JalriLioFragment
                // Capturing during a recording is refused with a toast; if the context is null
                // because the fragment is detached, nothing happens at all.
                if (fragment.viewModel.drawState.value.isRecording) {
                    fragment.context?.let { ctx ->
                        Toast.makeText(ctx, "You are recording", Toast.LENGTH_LONG).show()
                    }
                } else {
                    // The capture gets a JalriLioActionCallback numbered 8, which differs from the
                    // 13, 10 and 12 used by the logging branches.
                    fragment.viewModel.captureScreen(JalriLioActionCallback(fragment, 8))
                }
            }

            ACTION_BACK -> {
                val fragment = target as JalriLioFragment
                // The event is logged only while the fragment is attached; otherwise the back
                // action does nothing.
                if (fragment.isAdded) {
                    AnalyticsLogger.logEvent(
                        "scJalriLio_BACK",
                        AdType.INTERSTITIAL,
                        callback = JalriLioActionCallback(fragment, 13)
                    )
                }
            }

            // Unlike the back branches, this one logs without checking isAdded.
            ACTION_SEE_ALL_DESIGN_LISTENER -> AnalyticsLogger.logEvent(
                "scJalriLio_SeeAll_CLICK",
                AdType.INTERSTITIAL,
                callback = JalriLioActionCallback(target as JalriLioFragment, 10)
            )

            ACTION_NAVIGATE_CHOOSE_IMAGE_FROM_PHOTO -> (target as JalriLioFragment).navigateWithDefaults(
                R.id.action_jalriLioFragment_to_importImageToEditFragment_entry
            )

            ACTION_BACK_WITH_REMINDER -> {
                val fragment = target as JalriLioFragment
                // Reminds the user about a sketch left unfinished
                if (fragment.isAdded && fragment.viewModel.hasUnfinishedSketch) {
                    // requireContext is reached only after isAdded has passed, so here it runs on
                    // an attached fragment.
                    AppUtils.showNotification(
                        fragment.requireContext(),
                        "Continue to complete",
                        "You have an unfinished sketch. Complete it right away!"
                    )
                }
                // isAdded is checked again, so the event is logged even when no notification was
                // shown; the callback number 12 differs from the 13 used by plain ACTION_BACK.
                if (fragment.isAdded) {
                    AnalyticsLogger.logEvent(
                        "scJalriLio_BACK",
                        AdType.INTERSTITIAL,
                        callback = JalriLioActionCallback(fragment, 12)
                    )
                }
            }

            // A detached fragment with a null context does nothing.
            ACTION_SHOW_COME_SOON_IMAGE -> (target as JalriLioFragment).context?.let { ctx ->
                ctx.showComingSoon()
            }

            // This is handled the same way as the image case, so both ids lead to the same
            // coming-soon message.
            ACTION_SHOW_COME_SOON_VIDEO -> (target as JalriLioFragment).context?.let { ctx ->
                ctx.showComingSoon()
            }

            else -> {
                (target as AbstractEditorBinding).cameraPreview.visibility = View.VISIBLE
            }
        }
    }

    /**
     * ACTION_SHOW_OVERLAY has no branch of its own and falls into else, which makes the camera
     * preview visible again.
     */
    companion object {
        const val ACTION_CAPTURE = 0
        const val ACTION_BACK = 1
        const val ACTION_SEE_ALL_DESIGN_LISTENER = 2
        const val ACTION_NAVIGATE_CHOOSE_IMAGE_FROM_PHOTO = 3
        const val ACTION_BACK_WITH_REMINDER = 4
        const val ACTION_SHOW_COME_SOON_IMAGE = 5
        const val ACTION_SHOW_COME_SOON_VIDEO = 6
        const val ACTION_SHOW_OVERLAY = 7
    }
}
