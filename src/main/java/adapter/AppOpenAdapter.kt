/*
 * Loads AppLovin app-open ads against the application context and shows them later from the
 * session that loading produced. loadAd builds an AdSession holding the request and the
 * MaxAppOpenAd, attaches an AppOpenAdListener that reports the load result, and then starts the
 * load. showAd must be given that same session.
 */
package adapter

import android.app.Activity
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.AppOpenAdLoader
import com.applovin.mediation.ads.MaxAppOpenAd
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import revenue.RevenueListener

public class AppOpenAdapter(adUnitId: String) : BaseAdapter(adUnitId), AppOpenAdLoader {
   public override fun loadAd(request: AdRequest2, callback: AdVisitor) {
      val context = AnalyticsLogger.application();
      val ad: MaxAppOpenAd = MaxAppOpenAd(this.adUnitId, context);
      val session: AdSession = AdSession(this, callback);
      session.request = request;
      session.adObject = ad;
      ad.setListener(AppOpenAdListener(session, callback));
      ad.loadAd();
   }

   public override fun showAd(activity: Activity, session: AdSession) {
      // If the session's adObject is null or is not a MaxAppOpenAd, the safe cast yields null and
      // showAd does nothing.
      val ad: MaxAppOpenAd? = session.adObject as? MaxAppOpenAd;
      if (ad != null) {
         ad.setRevenueListener(RevenueListener(session));
         ad.showAd();
      }
   }

   public override fun type(): AdType {
      return AdType.APP_OPEN;
   }
}
