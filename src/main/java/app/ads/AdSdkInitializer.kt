/*
 * Holds a GdprConsentManager built from the given context at construction.
 */
package app.ads

import android.content.Context

class AdSdkInitializer(context: Context) {

    val consentManager = GdprConsentManager(context)

}
