package unnamed

import android.view.View
import app.ads.GdprConsentManager
import app.ads.GdprStatus
import com.android.haki.ads.interceptor.DebugInterceptor
import timber.log.Timber

/**
 * Shows [message] for the ad in [view] through the interceptor's own View.showDebugMessage.
 */
fun DebugInterceptor.showDebugMessage(view: View, message: String) = with(this) { view.showDebugMessage(message) }

/** The "GoogleGDPR" log the consent manager writes to. */
val GdprConsentManager.logger: Timber.Tree
    get() = Timber.tag("GoogleGDPR")

/** Receives the consent result once the ad SDKs are started (SplashActivity's onDone). */
typealias SplashConsentCallback = (GdprStatus) -> Unit
