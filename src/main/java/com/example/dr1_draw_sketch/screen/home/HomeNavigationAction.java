/*
 * Deferred action whose id picks one of three effects. Id 0 navigates to a destination with a
 * bundle holding NAVIGATE_ID. Id 1 logs the back event with an interstitial ad type and
 * HomeClickHandler code 2. Any other id clears the fragment's backPressedOnce flag.
 */
package com.example.dr1_draw_sketch.screen.home;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import kotlin.Pair;
import kotlin.Unit;

public final class HomeNavigationAction implements kotlin.jvm.functions.Function0<Unit> {
   public final int id;
   public final HomeFragment fragment;

   public HomeNavigationAction(HomeFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Unit invoke() {
      switch (this.id) {
         case 0:
            Pair[] pairs = new Pair[]{new Pair<String, Integer>("NAVIGATE_ID", 2131361903)};
            Bundle bundle = BundleKt.bundleOf(pairs);
            this.fragment.navigate(2131362645, bundle);
            return Unit.INSTANCE;
         case 1:
            AnalyticsLogger.logAndShowAd("scHOME_BACK", AdType.INTERSTITIAL, new HomeClickHandler(this.fragment, 2));
            return Unit.INSTANCE;
         default:
            this.fragment.backPressedOnce = false;
            return Unit.INSTANCE;
      }
   }
}
