/*
 * Handles the buttons of the create-feature-request screen. Action 0 closes it; any other value
 * validates the trimmed title, description and optional email from its inputs and toasts only the
 * first failure. When all checks pass, the submit button is locked and a rewarded ad is shown,
 * whose SubmitAfterAdHandler callback carries the values to send.
 */
package com.android.haki.feedback.activity

import android.util.Patterns
import android.view.View

import com.android.haki.HakiAdManager
import com.android.haki.R
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.showAd
import com.android.haki.utils.showToast

class CreateFeatureRequestClickListener(
    private val activity: CreateFeatureRequestActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.finish()
            else -> {
                val email = activity.emailInput.text?.toString()?.trim()
                val title = activity.titleInput.text?.toString()?.trim()
                val content = activity.descriptionInput.text?.toString()?.trim()

                if (title.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.feature_request_title_required))
                } else if (content.isNullOrEmpty()) {
                    activity.showToast(activity.getString(R.string.feature_request_content_required))
                } else if (content.length < 10) {
                    activity.showToast(activity.getString(R.string.feature_request_content_too_short))
                } else if (!email.isNullOrEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    // The email is optional, but must be valid when given
                    activity.showToast(activity.getString(R.string.feature_request_invalid_email))
                } else {
                    // Locking the button stops further clicks from starting another ad, and this
                    // listener never re-enables it.
                    activity.btnSubmit.isEnabled = false
                    activity.btnSubmit.text = activity.getString(R.string.submitting)
                    HakiAdManager.createAd("scFeatureRequest_Submit_Click", AdType.REWARDED).showAd(
                        callback = SubmitAfterAdHandler(activity, email, title, content)
                    )
                }
            }
        }
    }
}
