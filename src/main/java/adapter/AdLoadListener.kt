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
     * error and adapterError are set before onAdImpression so the visitor can read them from the session.
     */
    override fun onAdLoadFailed(errorMsg: String, maxError: MaxError) {
        adSession.error = ErrorCode.NETWORK_LOAD_FAILED
        adSession.adapterError = AdapterError.ApplovinError(
            errorMsg,
            maxError
        )
        callback.onAdImpression(adSession)
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        // loaded is set before onAdImpression for the same reason.
        adSession.loaded = true
        maxAd.networkName
        callback.onAdImpression(adSession)
    }
}
