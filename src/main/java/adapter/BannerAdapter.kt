/*
 * Builds and loads AppLovin banner views, and later hands the stored view to the host for
 * placement. loadAd first resolves an Activity. It then creates a MaxAdView through the
 * overridable createAdView, stores that view as the session's adObject, and hooks up the load,
 * revenue and click listeners before loading.
 */
package adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.android.haki.ads.base.AdCallbackSource
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.android.haki.ads.base.ErrorCode
import com.android.haki.ads.base.Network
import com.android.haki.utils.getActivity
import com.applovin.mediation.ads.MaxAdView
import app.ads.listeners.ActivityEvent
import revenue.RevenueListener

public open class BannerAdapter(adUnitId: String) : BaseBannerAdapter(adUnitId), AdCallbackSource {
   public final override fun getNetwork(): Network {
         return Network.APPLOVIN;
      }


   public final override fun loadAd(request: AdRequest2, callback: AdVisitor) {
      val session: AdSession = AdSession(this, callback);
      session.request = request;
      val adView: View? = request.adView;
      // Prefers the Activity behind the request's view; getActivity runs only when both that view
      // and its context are non-null.
      var activity: Activity?;
      if (adView != null) {
         val context: Context? = adView.context;
         if (context != null) {
            activity = context.getActivity();
         } else {
            activity = null;
         }
      } else {
         activity = null;
      }

      // Fall back to the tracked activity when the request view gives none
      if (activity == null) {
         activity = ActivityEvent.currentActivity();
      }

      // Without an Activity no view can be built, so the session is reported at once with
      // ACTIVITY_KILLED and no load starts.
      if (activity == null) {
         session.error = ErrorCode.ACTIVITY_KILLED;
         callback.onAdImpression(session);
      } else {
         val view: MaxAdView = this.createAdView(activity);
         session.adObject = view;
         // Clicks on the view itself reach the visitor as onAdClosed, separately from the SDK
         // click events that BaseAdListener forwards.
         view.setOnClickListener { callback.onAdClosed(session) };
         view.setListener(BannerAdListener(session, callback));
         view.setRevenueListener(RevenueListener(session));
         view.loadAd();
      }
   }

   public final override fun createView(activity: Activity, session: AdSession): View {
      // This assumes loadAd already stored a view; the cast throws if adObject is null or is not a
      // View.
      return session.adObject as View;
   }

   public open fun createAdView(activity: Activity): MaxAdView {
      val view: MaxAdView = MaxAdView(this.adUnitId, activity);
      val height: Int = view.getResources().getDimensionPixelSize(2131165280);
      // A width of -1 is MATCH_PARENT, so the banner spans its parent's width and takes its height
      // from a dimension resource.
      view.setLayoutParams(FrameLayout.LayoutParams(-1, height));
      return view;
   }

   public override fun type(): AdType {
      return AdType.BANNER;
   }
}
