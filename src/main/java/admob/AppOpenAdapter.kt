/*
 * Loads an AdMob app-open ad into a new AdSession and later shows the stored ad. Load success and
 * load failure both reach the visitor through onAdImpression, and the session's loaded, error and
 * adapterError fields tell them apart. showAd needs a session whose adObject holds the AppOpenAd
 * that the load callback stored.
 */
package admob

import android.app.Activity
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.ErrorCode
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import revenue.RevenueListener

/**
 * AdMob app-open ad, loaded and shown like InterstitialAdapter.
 */
class AppOpenAdapter(unitId: String) : BaseAdFetcher(unitId), AppOpen {

    override fun type() = AdType.APP_OPEN

    override fun loadAd(request: AdRequest2, callback: AdVisitor) {
        val session = AdSession(this, callback)
        session.request = request
        // Loading uses the application context, so no activity is needed until the ad is shown.
        AppOpenAd.load(
            AnalyticsLogger.application(),
            unitId,
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    session.loaded = true
                    session.adObject = ad
                    callback.onAdImpression(session)
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    // AdMob's no-fill code maps to NETWORK_NO_FILL, and every other load error,
                    // such as a network failure, maps to NETWORK_LOAD_FAILED.
                    session.error =
                        if (error.code == AdRequest.ERROR_CODE_NO_FILL) ErrorCode.NETWORK_NO_FILL else ErrorCode.NETWORK_LOAD_FAILED
                    session.adapterError = AdapterError.AdmobError(error.message, error)
                    callback.onAdImpression(session)
                }
            }
        )
    }

    override fun showAd(activity: Activity, session: AdSession) {
        val appOpenAd = session.adObject
        // Any other adObject, including null after a failed load, makes the call do nothing.
        if (appOpenAd is AppOpenAd) {
            appOpenAd.fullScreenContentCallback = FullScreenCallback(session)
            appOpenAd.onPaidEventListener = RevenueListener(session)
            appOpenAd.show(activity)
        }
    }
}
