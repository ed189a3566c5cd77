/*
 * Relays AdMob full-screen events for one session to that session's listener, and does nothing
 * when no listener is set.
 */
package admob

import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.ErrorCode
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback(val session: AdSession) : FullScreenContentCallback() {

    override fun onAdClicked() {
        session.let { s -> s.listener?.onAdClicked(s) }
    }

    override fun onAdDismissedFullScreenContent() {
        session.let { s -> s.listener?.onAdLoaded(s) }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // On a show failure, the error code and the SDK error are written to the session before
        // the listener is told, so the listener can read them.
        session.error = ErrorCode.SHOW_FAILED
        session.adapterError = AdapterError.AdmobError(error.message, error)
        session.let { s -> s.listener?.onAdFailed(s) }
    }

    override fun onAdImpression() {}

    override fun onAdShowedFullScreenContent() {
        session.let { s -> s.listener?.onAdClosed(s) }
    }
}
