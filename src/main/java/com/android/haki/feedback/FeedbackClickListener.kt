/*
 * One click-listener class serves two dialogs, and action picks the behavior: 0 submits
 * BottomSheetFeedbackDialog, 1 just dismisses it, and any other value records a don't-show-again
 * choice on RatingDialogFragment. target is cast to the class that each branch expects, so a
 * mismatched target and action throws ClassCastException.
 */
package com.android.haki.feedback

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedbackClickListener(
    private val target: Fragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val dialog = target as BottomSheetFeedbackDialog
                dialog.submitted = true
                AnalyticsLogger.logEvent("scFeedback_Submit_CLICK", null, Bundle())
                // The text is read before the keyboard is hidden and the form is swapped out; null
                // text becomes an empty string.
                val text = dialog.binding!!.feedbackInput.text?.toString().orEmpty()
                dialog.hideKeyboard()
                // Hides the form and shows the loading view in its place for the 1500 ms before
                // the dialog closes.
                dialog.binding!!.formGroup.isVisible = false
                dialog.binding!!.loading.root.isVisible = true
                if (text.isNotEmpty()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        dialog.appContext
                    }
                }
                // The delayed dismiss runs in the fragment's lifecycleScope, so it is cancelled
                // instead of firing if the fragment is destroyed first.
                dialog.lifecycleScope.launch {
                    delay(1500)
                    dialog.dismiss()
                }
            }
            1 -> (target as BottomSheetFeedbackDialog).dismiss()
            else -> {
                val dialog = target as RatingDialogFragment
                dialog.submitted = true
                AnalyticsLogger.logEvent("scRating_DontShowAgain_CLICK", null, Bundle())
                dialog.ratingStore(0, "", true)
                // dismissAllowingStateLoss still closes the dialog if its state has already been
                // saved, where dismiss would throw.
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
