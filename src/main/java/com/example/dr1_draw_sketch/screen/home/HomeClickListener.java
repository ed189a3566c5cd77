/*
 * Routes home-screen clicks by a fixed id chosen at construction. Id 0 navigates straight to a
 * destination, while other ids log a named event through AnalyticsLogger.logAndShowAd and hand it
 * a HomeClickHandler.
 */
package com.example.dr1_draw_sketch.screen.home;

import android.view.View;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

public final class HomeClickListener implements View.OnClickListener {
   public final int id;
   public final HomeFragment fragment;

   public HomeClickListener(HomeFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            this.fragment.navigate(2131362735);
            return;
         case 1:
            AnalyticsLogger.logAndShowAd("scHome_Explore_CLICK", null, new HomeClickHandler(this.fragment, 1));
            return;
         // Any id other than 0 or 1 lands here and passes handler code 0.
         default:
            AnalyticsLogger.logAndShowAd("scHome_ImportImage_CLICK", null, new HomeClickHandler(this.fragment, 0));
            return;
      }
   }
}
