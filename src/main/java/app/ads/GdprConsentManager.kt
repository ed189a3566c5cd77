package app.ads

import android.content.Context
import com.android.haki.plugin.LogTagDelegate
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class GdprConsentManager(context: Context) {

    var loaded = false
    private val log by LogTagDelegate("GoogleGDPR")
    /**
     * Fetched once when the manager is built, from the context passed in. loaded starts false.
     */
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

}
