/*
 * Acts as both the success and the failure listener for a consent info update. Each outcome logs
 * an hk_consent_gdpr analytics event and then calls the callback.
 */
package app.ads

import android.os.Bundle
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentUpdateListener(private val callback: (FormError?) -> Unit) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        AnalyticsLogger.logEvent("hk_consent_gdpr", null, Bundle().apply {
            putString("custom_value_01", "Request_Failed")
            putString("error", formError.message)
        })
        // The callback receives the form error on failure and null on success, and it always runs
        // after the event is logged.
        callback(formError)
    }

    override fun onConsentInfoUpdateSuccess() {
        AnalyticsLogger.logEvent("hk_consent_gdpr", null, Bundle().apply {
            putString("custom_value_01", "Request_Success")
        })
        callback(null)
    }
}
