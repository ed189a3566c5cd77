/*
 * Handles clicks in the exit-confirmation dialog by logging an event and passing a
 * ConfirmExitAppClickListener to AnalyticsLogger.logAndShowAd. The listener id and the handler
 * code are inverted: id 0 logs the exit event with code 1, and any other id logs the stay event
 * with code 0.
 */
package com.example.dr1_draw_sketch.screen.home;

import android.view.View;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

public final class HomeExitDialogClickListener implements View.OnClickListener {
   public final int id;
   public final ConfirmExitAppDialog fragment;

   public HomeExitDialogClickListener(ConfirmExitAppDialog dialog, int id) {
      this.id = id;
      this.fragment = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            AnalyticsLogger.logAndShowAd("scPopExitApp_Exit_CLICK", null, new ConfirmExitAppClickListener(this.fragment, 1));
            return;
         default:
            AnalyticsLogger.logAndShowAd("scPopExitApp_Stay_CLICK", null, new ConfirmExitAppClickListener(this.fragment, 0));
            return;
      }
   }
}
