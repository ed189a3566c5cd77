/*
 * Turns AppLovin load results for an interstitial into updates on the shared AdSession, then
 * notifies the AdVisitor given by InterstitialAdapter. Clicks, display and reward events are
 * handled by the inherited RewardedAdListener.
 */
package adapter

import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.ErrorCode
import com.android.haki.ads.base.Network
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

public class InterstitialAdListener(session: AdSession, callback: AdVisitor) :
   RewardedAdListener(session) {
   public val adSession: AdSession = session;
   public val callback: AdVisitor = callback;

   /**
    * The error fields are set before notifying, because on both paths the visitor receives only
    * the session and must read the outcome from it.
    */
   public override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
      this.adSession.error = ErrorCode.NETWORK_LOAD_FAILED;
      this.adSession.adapterError = AdapterError.ApplovinError(error.message, error);
      Network.Companion;
      this.callback.onAdImpression(this.adSession);
   }

   public override fun onAdLoaded(ad: MaxAd) {
      this.adSession.loaded = true;
      Network.Companion;
      ad.networkName;
      this.callback.onAdImpression(this.adSession);
   }
}
