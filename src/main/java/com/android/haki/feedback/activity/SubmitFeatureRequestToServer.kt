/*
 * Sends a feature request for this app's package through FeedbackRepository and acts on the
 * result. A positive id is stored in FeedbackPrefs, thanked and closes the activity, while any
 * other result or an exception shows a toast and leaves the form open.
 */
package com.android.haki.feedback.activity

import com.android.haki.feedback.supabase.FeedbackRepository
import com.android.haki.utils.showToast
import com.example.dr1_draw_sketch.R
import feature.FeatureRequestInsert
import feedback.FeedbackPrefs

suspend fun CreateFeatureRequestActivity.submitFeatureRequestToServer(title: String, body: String, contact: String?) {
    try {
        val payload = FeatureRequestInsert(
            pkg = packageName,
            title = title,
            content = body,
            email = contact
        )
        // getOrNull turns a failed result into null instead of throwing.
        val featureId = FeedbackRepository().insertFeatureRequest(payload).getOrNull()
        // Null is read as 0, so a failed insert and an id of 0 both take the failure branch.
        if ((featureId ?: 0) >= 1) {
            FeedbackPrefs.setItemChecked(featureId.toString(), true)
            val message = getString(R.string.thank_you_feature_request)
            showToast(message)
            finish()
        } else {
            val message = getString(R.string.thank_you_feature_request_failed)
            showToast(message)
        }
    } catch (ex: Exception) {
        val message = getString(R.string.error_submitting_feature_request, ex.message ?: "")
        showToast(message)
    } finally {
        // This runs on every path, so the submit button is enabled and labelled again even after
        // an error.
        btnSubmit.isEnabled = true
        btnSubmit.text = getString(R.string.submit_feature)
    }
}
