package com.example.dr1_draw_sketch.extension

import analytics.AnalyticsTracker
import android.app.AlertDialog
import android.os.Bundle
import androidx.fragment.app.H_2
import androidx.lifecycle.p_2
import base.HiltContextWrapper
import callback.AdAction
import callback.AdapterHelper
import kotlinx.coroutines.launch
import app.settings.RemoteSettings

class RatingClickHandler(
    private val context: HiltContextWrapper,
    private val lifecycleScope: p_2,
    private val dialog: AlertDialog,
    private val onDismiss: AdAction?,
    private val fragmentManager: H_2
) : AdapterHelper {

    override fun invoke(p: Any) {
        // p is the zero-based index of the tapped star, so 0 means one star and the logged
        // starRate adds 1.
        val stars = p as Int
        try {
            val bundle = Bundle()
            bundle.putString("custom_value_01", "starRate:" + (stars + 1))
            AnalyticsTracker.logEvent("popRateUs_Submit_CLICK", null, bundle)
            when (stars) {
                0 -> AnalyticsTracker.logEvent("Rate_ONE_star", null, Bundle())
                1 -> AnalyticsTracker.logEvent("Rate_TWO_star", null, Bundle())
                2 -> AnalyticsTracker.logEvent("Rate_THREE_star", null, Bundle())
                3 -> AnalyticsTracker.logEvent("Rate_FOUR_star", null, Bundle())
                4 -> AnalyticsTracker.logEvent("Rate_FIVE_star", null, Bundle())
            }

            // Indexes 0 to 3 (one to four stars) open the support email; only index 4 shows the
            // rating step and marks the app as rated.
            if (stars <= 3) {
                context.sendEmail(arrayOf("contact@support.example"), null)
            } else {
                lifecycleScope.launch { context.showDialogRatingStep(fragmentManager) }
                RemoteSettings.isRatedApp = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Outside the try, so the dialog closes and onDismiss runs even when logging or the
        // follow-up throws.
        dialog.dismiss()
        onDismiss?.invoke()
    }
}
