/*
 * Builds and loads an AdMob AdView for an inline placement and hands the loaded view back through
 * createView. loadAd creates the session, attaches the revenue and load listeners, and then starts
 * the request. The load outcome reaches the visitor through onAdImpression. The adaptive and
 * rectangle subclasses override resolveAdSize and type.
 */
package admob

import android.app.Activity
import android.content.Context
import android.view.View
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.ErrorCode
import com.android.haki.ads.base.InlineAdBase
import com.android.haki.ads.base.Network
import com.android.haki.utils.getActivity
import app.ads.listeners.ActivityEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import revenue.RevenueListener

/**
 * AdMob banner: an AdView of the size resolveAdSize gives, loaded with buildAdRequest. Subclasses
 * change the size or the request.
 */
open class BannerAdapter(unitId: String) : InlineAdBase(unitId), Banner {

    override fun getNetwork(): Network = Network.ADMOB

    override fun type(): AdType = AdType.BANNER

    open fun buildAdRequest(request: AdRequest2): AdRequest = AdRequest.Builder().build()

    open fun resolveAdSize(context: Context, request: AdRequest2): AdSize = AdSize.BANNER

    override fun loadAd(request: AdRequest2, visitor: AdVisitor) {
        val session = AdSession(this, visitor)
        session.request = request
        // The activity comes from the placement view's context, or else the current live activity.
        // Without either, ACTIVITY_KILLED is reported at once and no AdView is made.
        val activity = request.adView?.context?.getActivity() ?: ActivityEvent.currentActivity()
        if (activity == null) {
            session.error = ErrorCode.ACTIVITY_KILLED
            visitor.onAdImpression(session)
            return
        }
        val adView = AdView(activity)
        adView.adUnitId = unitId
        // The size is set before loadAd because AdMob needs a banner's size before it loads.
        adView.setAdSize(resolveAdSize(activity, request))
        adView.onPaidEventListener = RevenueListener(session)
        adView.adListener = object : AdmobLoadListener(session) {
            override fun onAdLoaded() {
                session.loaded = true
                // The AdView itself is the ad object that createView later returns.
                session.adObject = adView
                visitor.onAdImpression(session)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                session.error =
                    if (error.code == AdRequest.ERROR_CODE_NO_FILL) ErrorCode.NETWORK_NO_FILL else ErrorCode.NETWORK_LOAD_FAILED
                session.adapterError = AdapterError.AdmobError(error.message, error)
                visitor.onAdImpression(session)
            }
        }
        // The load starts last, after every listener is attached, so no load result or paid event
        // is missed.
        adView.loadAd(buildAdRequest(request))
    }

    /**
     * Expects a session whose load succeeded, since a null adObject makes this cast throw.
     */
    override fun createView(activity: Activity, session: AdSession): View = session.adObject as View
}
