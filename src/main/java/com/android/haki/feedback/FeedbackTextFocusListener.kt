/*
 * Swaps the feedback field's hint as focus changes. Gaining focus logs an analytics event and
 * shows tell_what_to_change, and losing focus restores write_feedback. The dialog's binding must
 * still be set whenever focus changes.
 */
package com.android.haki.feedback

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.os.Bundle
import android.view.View
import com.android.haki.R

class FeedbackTextFocusListener(
    private val dialog: BottomSheetFeedbackDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            AnalyticsLogger.logEvent("scFeedback_Text_CLICK", null, Bundle())
            dialog.binding!!.feedbackLayout.hint = dialog.getString(R.string.tell_what_to_change)
        } else {
            dialog.binding!!.feedbackLayout.hint = dialog.getString(R.string.write_feedback)
        }
    }
}
