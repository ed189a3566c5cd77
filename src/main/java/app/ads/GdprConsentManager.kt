package app.ads

import android.app.Activity
import android.content.Context
import com.android.haki.plugin.LogTagDelegate
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class GdprConsentManager(context: Context) {

    var loaded = false
    private val log by LogTagDelegate("GoogleGDPR")
    /**
     * Fetched once when the manager is built, from the context passed in. loaded starts false.
     */
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /**
     * After the consent info update: shows the form when one is required (ConsentFormListener
     * reports the result), then hands on the form error, if any. An update error, or a form
     * already showing, ends the step at once.
     */
    fun showFormIfRequired(activity: Activity, formError: FormError?, onDone: (FormError?) -> Unit) {
        if (formError != null) {
            log.i("Hiện tại không thể hiển thị form")
            onDone(formError)
        } else if (loaded) {
            log.i("Form đang được hiển thị, không hiển thị lại")
            onDone(null)
        } else {
            log.i("Chuẩn bị hiển thị form")
            loaded = true
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                ConsentFormListener(this, { status: GdprStatus -> onDone(status.error) }, activity)
            )
        }
    }

}
