/*
 * Loads AppLovin interstitials against the application context and shows them later from the
 * session that loading produced. loadAd stores the request and the MaxInterstitialAd on a new
 * AdSession, attaches an InterstitialAdListener that reports the load result, and then loads.
 */
package adapter

import android.app.Activity
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.InterstitialAdLoader
import com.applovin.mediation.ads.MaxInterstitialAd
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import revenue.RevenueListener

public class InterstitialAdapter(adUnitId: String) : BaseAdapter(adUnitId), InterstitialAdLoader {
   public override fun loadAd(request: AdRequest2, callback: AdVisitor) {
      val context = AnalyticsLogger.application();
      val ad: MaxInterstitialAd = MaxInterstitialAd(this.adUnitId, context);
      val session: AdSession = AdSession(this, callback);
      session.request = request;
      session.adObject = ad;
      ad.setListener(InterstitialAdListener(session, callback));
      ad.loadAd();
   }

   /**
    * Unlike the app-open path, this shows the ad with the caller's Activity; a session without a
    * MaxInterstitialAd is ignored.
    */
   public override fun showAd(activity: Activity, session: AdSession) {
      val ad: MaxInterstitialAd? = session.adObject as? MaxInterstitialAd;
      if (ad != null) {
         ad.setRevenueListener(RevenueListener(session));
         ad.showAd(activity);
      }
   }

   public override fun type(): AdType {
      return AdType.INTERSTITIAL;
   }
}
