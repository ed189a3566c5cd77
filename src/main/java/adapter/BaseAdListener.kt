/*
 * Gives the banner and native listeners shared handling of AppLovin ad-view and native callbacks.
 * Clicks and display failures are forwarded to the AdListener held by the session. The load
 * callbacks are empty and left open for subclasses, while the remaining view events are final
 * no-ops.
 */
package adapter

import com.android.haki.ads.base.AdListener
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.ErrorCode
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener

public abstract class BaseAdListener(public val session: AdSession) : MaxNativeAdListener(), MaxAdViewAdListener {
   public final override fun onAdClicked(ad: MaxAd) {
      val listener: AdListener? = this.session.listener;
      if (listener != null) {
         listener.onAdClicked(this.session);
      }
   }

   public final override fun onAdCollapsed(ad: MaxAd) {
   }

   /**
    * The fields are set before the listener is called, so onAdFailed can read SHOW_FAILED and the
    * wrapped SDK error. With no listener attached, the error is only recorded.
    */
   public final override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
      this.session.error = ErrorCode.SHOW_FAILED;
      this.session.adapterError = AdapterError.ApplovinError(error.message, error);
      val listener: AdListener? = this.session.listener;
      if (listener != null) {
         listener.onAdFailed(this.session);
      }
   }

   public final override fun onAdDisplayed(ad: MaxAd) {
   }

   public final override fun onAdExpanded(ad: MaxAd) {
   }

   public final override fun onAdHidden(ad: MaxAd) {
   }

   public override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
   }

   public override fun onAdLoaded(ad: MaxAd) {
   }

   /**
    * Native clicks reach the same onAdClicked as view clicks, so the listener cannot tell the two
    * sources apart.
    */
   public final override fun onNativeAdClicked(nativeAd: MaxAd) {
      val listener: AdListener? = this.session.listener;
      if (listener != null) {
         listener.onAdClicked(this.session);
      }
   }
}
