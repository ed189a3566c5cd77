/*
 * Handles AppLovin native ad load results for one session and keeps the loader that produced the
 * ad alongside it. On success, the loaded ad becomes the session's adObject and the loader is
 * stored in extrasMap. Either outcome is then reported to the AdVisitor.
 */
package adapter

import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.ErrorCode
import com.android.haki.ads.base.Network
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

public class NativeAdListener(
   session: AdSession,
   loader: MaxNativeAdLoader,
   callback: AdVisitor
) : BaseAdListener(session) {
   public val adSession: AdSession = session;
   public val loader: MaxNativeAdLoader = loader;
   public val callback: AdVisitor = callback;

   /**
    * Only the error fields change here; adObject keeps whatever value it had before the load.
    */
   public override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
      this.adSession.error = ErrorCode.NETWORK_LOAD_FAILED;
      this.adSession.adapterError = AdapterError.ApplovinError(error.message, error);
      Network.Companion;
      this.callback.onAdImpression(this.adSession);
   }

   public override fun onNativeAdLoaded(adView: MaxNativeAdView?, nativeAd: MaxAd) {
      this.adSession.adObject = nativeAd;
      this.adSession.loaded = true;
      // The loader is stored under the key nativeAdLoader, so code holding only the session can
      // reach it later; a repeated load overwrites the entry.
      this.adSession.extrasMap.put("nativeAdLoader", this.loader);
      Network.Companion;
      nativeAd.networkName;
      this.callback.onAdImpression(this.adSession);
   }
}
