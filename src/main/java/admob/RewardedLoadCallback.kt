/*
 * Records the result of a rewarded load on the session, then notifies the visitor through
 * onAdImpression whether the load worked or not. Success sets loaded and adObject, which
 * RewardedAdapter.showAd later reads; failure sets error and adapterError.
 */
package admob

import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.ErrorCode
import com.android.haki.ads.base.Network
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    val session: AdSession,
    val callback: AdVisitor
) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) {
        session.loaded = true
        session.adObject = ad
        // Response details are read but not used
        Network.Companion
        ad.responseInfo.loadedAdapterResponseInfo?.adSourceName
        ad.responseInfo
        callback.onAdImpression(session)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // A no-fill code gives NETWORK_NO_FILL; any other code, such as ERROR_CODE_NETWORK_ERROR,
        // gives NETWORK_LOAD_FAILED.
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
