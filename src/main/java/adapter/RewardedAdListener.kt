/*
 * Shared base for the app-open and interstitial listeners that relays full-screen ad events from
 * AppLovin to the AdListener attached to the session. Each listener call is skipped when the
 * session has no listener, and subclasses supply only the load callbacks.
 */
package adapter

import com.android.haki.ads.base.AdListener
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.ErrorCode
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

public abstract class RewardedAdListener(public val session: AdSession) : MaxRewardedAdListener {
   public final override fun onAdClicked(ad: MaxAd) {
      val listener: AdListener? = this.session.listener;
      if (listener != null) {
         listener.onAdClicked(this.session);
      }
   }

   public final override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
      this.session.error = ErrorCode.SHOW_FAILED;
      this.session.adapterError = AdapterError.ApplovinError(error.message, error);
      val listener: AdListener? = this.session.listener;
      if (listener != null) {
         listener.onAdFailed(this.session);
      }
   }

   /**
    * Each SDK event maps to a fixed AdListener method: displayed goes to onAdClosed, hidden to
    * onAdLoaded, and rewarded to onAdReset.
    */
   public final override fun onAdDisplayed(ad: MaxAd) {
      val listener: AdListener? = this.session.listener;
      if (listener != null) {
         listener.onAdClosed(this.session);
      }
   }

   public final override fun onAdHidden(ad: MaxAd) {
      val listener: AdListener? = this.session.listener;
      if (listener != null) {
         listener.onAdLoaded(this.session);
      }
   }

   public final override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
      // The reward is stored on the session before notifying, so onAdReset can read it from
      // session.result.
      this.session.result = reward;
      val listener: AdListener? = this.session.listener;
      if (listener != null) {
         listener.onAdReset(this.session);
      }
   }
}
