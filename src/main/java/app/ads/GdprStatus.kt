/*
 * Pairs whether ads may be requested with the consent form error, which may be null.
 */
package app.ads

import com.google.android.ump.FormError

data class GdprStatus(val canRequestAd: Boolean, val error: FormError?) {
    override fun toString(): String {
        return "GDPRStatus(canRequestAd=$canRequestAd, error=$error)"
    }
}
