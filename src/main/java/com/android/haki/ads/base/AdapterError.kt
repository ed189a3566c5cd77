/*
 * Wraps AdMob and AppLovin MAX failures as Exceptions that keep the network's own error object.
 * Only AdmobError overrides toString, adding the error code and cause.
 */
package com.android.haki.ads.base

import com.applovin.mediation.MaxError
import com.google.android.gms.ads.AdError

abstract class AdapterError(message: String) : Exception(message) {
    data class AdmobError(
        override val message: String,
        val error: AdError
    ) : AdapterError(message) {
        override fun toString(): String {
            return "AdmobError(message='$message', code=${error.code}, cause=${error.cause})"
        }
    }

    data class ApplovinError(
        override val message: String,
        val error: MaxError
    ) : AdapterError(message)
}
