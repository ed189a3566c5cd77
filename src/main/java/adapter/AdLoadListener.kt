package adapter

import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.ErrorCode
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

class AdLoadListener(val adSession: AdSession, val callback: AdVisitor) :
    RewardedAdListener(adSession) {
    /**
     * errorCode and error are set before onResult so the visitor can read them from the session.
     */
    override fun onAdLoadFailed(errorMsg: String, maxError: MaxError) {
        adSession.errorCode = ErrorCode.NETWORK_LOAD_FAILED
        adSession.error = AdapterError.ApplovinError(
            errorMsg,
            maxError
        )
        callback.onResult(adSession)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        // loaded is set before onResult for the same reason.
        adSession.loaded = true
        maxAd.networkName
        callback.onResult(adSession)
    }
}
