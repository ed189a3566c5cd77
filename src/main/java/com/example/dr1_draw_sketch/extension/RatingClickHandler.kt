/*
 * Handles a chosen star rating. It logs the zero-based index, opens a feedback email for low
 * ratings, and for the top rating shows a thanks screen and marks the app as rated. It then always
 * dismisses the dialog.
 */
package com.example.dr1_draw_sketch.extension

import android.app.AlertDialog
import android.os.Bundle
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import kotlinx.coroutines.launch
import app.settings.RemoteSettings

/**
 * Implements (Any) -> Unit so it can be passed as a plain callback; the argument must be an Int
 * index.
 */
class RatingClickHandler(
    private val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val dialog: AlertDialog,
    private val onDismiss: (() -> Unit)?,
    private val fragmentManager: FragmentActivity?
) : (Any) -> Unit {

    override fun invoke(p: Any) {
        // A non-Int argument throws here, outside the try, so the dialog stays open.
        val stars = p as Int
        try {
            val bundle = Bundle()
            // The logged value is one-based: index 4 is sent as starRate:5.
            bundle.putString("custom_value_01", "starRate:" + (stars + 1))
            AnalyticsLogger.logEvent("popRateUs_Submit_CLICK", null, bundle)
            when (stars) {
                0 -> AnalyticsLogger.logEvent("Rate_ONE_star", null, Bundle())
                1 -> AnalyticsLogger.logEvent("Rate_TWO_star", null, Bundle())
                2 -> AnalyticsLogger.logEvent("Rate_THREE_star", null, Bundle())
                3 -> AnalyticsLogger.logEvent("Rate_FOUR_star", null, Bundle())
                4 -> AnalyticsLogger.logEvent("Rate_FIVE_star", null, Bundle())
            }

            // Indices up to 3 open the email; index 4 or above sets isRatedApp at once, before the
            // launched thanks screen runs.
            if (stars <= 3) {
                context.sendEmail(arrayOf("contact@support.example"), null)
            } else {
                lifecycleScope.launch { showRatingThanks(fragmentManager, context) }
                RemoteSettings.isRatedApp = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog.dismiss()
        onDismiss?.invoke()
    }
}
