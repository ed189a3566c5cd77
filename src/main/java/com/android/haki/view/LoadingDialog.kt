package com.android.haki.view

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import com.android.haki.R
import app.talralix.config.HakiConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a non-cancelable, full-screen loading dialog whose percentage text counts up to 100% once
 * it is shown.
 */
class LoadingDialog(activity: Activity) : AlertDialog(activity, R.style.FullScreenDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set the background of the dialog window to transparent
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Inflate the layout configured for the dialog
        setContentView(
            layoutInflater.inflate(HakiConfig.dialogLayoutId, null)
        )

        // Configure the dialog properties
        setCancelable(false)

        // Set flags for full-screen mode
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // The animation starts only once the dialog is showing, so the inflated layout's views are
        // present.
        setOnShowListener {
            // Animate the progress to 100% when the dialog is shown
            CoroutineScope(Dispatchers.Main).launch {
                // The configured layout must contain R.id.progressTv as a TextView. The count runs
                // to 100 over 10000 ms.
                animateProgress(findViewById<TextView>(R.id.progressTv)!!, 100, 10000)
            }

        }
    }

    suspend fun animateProgress(targetView: TextView, targetValue: Int, durationMillis: Long) {
        // The count starts from whatever number is shown, e.g. "45%" gives 45. Text that does not
        // parse starts from 0.
        val currentValue = try {
            targetView.text.toString().replace("%", "").toInt()
        } catch (e: Exception) {
            0 // Default to 0 if parsing fails
        }

        // Percent per millisecond. For example, 0 to 100 over 10000 ms gives 0.01, so 25% shows
        // after 2500 ms.
        val speed = (targetValue - currentValue).toFloat() / durationMillis
        val startTime = System.currentTimeMillis()

        // Update the shown percentage until the duration has passed
        while (System.currentTimeMillis() - startTime < durationMillis) {
            val elapsedTime = System.currentTimeMillis() - startTime
            val newValue = elapsedTime * speed + currentValue

            targetView.text = "${newValue.toInt()}%"
            // Suspends rather than blocks, so the main thread keeps drawing between updates.
            delay(8) // Smooth animation
        }

        // Ensure it finishes at the exact target value
        targetView.text = "$targetValue%"
    }
}
