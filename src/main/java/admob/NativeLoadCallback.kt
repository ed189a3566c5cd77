/*
 * Handles a failed native load by marking the session with an error and passing it to the visitor.
 * The rest of the listener behaviour comes from AdmobLoadListener.
 */
package admob

import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.ErrorCode
import com.android.haki.ads.base.Network
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class NativeLoadCallback(
    val session: AdSession,
    val callback: AdVisitor
) : AdmobLoadListener(session) {

    override fun onAdFailedToLoad(error: LoadAdError) {
        // ERROR_CODE_NO_FILL maps to NETWORK_NO_FILL; every other code maps to
        // NETWORK_LOAD_FAILED.
        session.error =
            if (error.code == AdRequest.ERROR_CODE_NO_FILL) ErrorCode.NETWORK_NO_FILL else ErrorCode.NETWORK_LOAD_FAILED
        session.adapterError = AdapterError.AdmobError(error.message, error)
        // Response details are read but not used
        Network.Companion
        error.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        error.responseInfo
        callback.onAdImpression(session)
    }
}
