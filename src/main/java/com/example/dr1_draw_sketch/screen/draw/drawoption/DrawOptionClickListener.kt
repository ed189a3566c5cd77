/*
 * Handles two buttons of the draw-option screen by code: code 0 logs the back event as an
 * interstitial with a DrawOptionClickHandler of code 3, which navigates back, and every other code
 * opens the video guideline dialog.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption

import android.view.View
import com.android.haki.ads.base.AdType
import com.android.haki.feedback.supabase.SupabaseSetupTask
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.common.AppUtils

class DrawOptionClickListener(
    private val fragment: DrawOptionFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> AnalyticsLogger.logAdEvent(
                "scDrawOption_BACK",
                AdType.INTERSTITIAL,
                DrawOptionClickHandler(fragment, 3)
            )

            else -> {
                // The dialog is skipped when the fragment has no context.
                fragment.context?.let {
                    AppUtils.showVideoGuidelineDialog(
                        it,
                        fragment.requireActivity(),
                        SupabaseSetupTask(3)
                    )
                }
            }
        }
    }
}
