/*
 * Runs the follow-up for a tapped image in the anime tab, with id selecting the branch. Id 0, and
 * any id other than 1, call AnalyticsLogger.showAd at once with an interstitial ad type, the
 * stored event name and callback, and an AnimeNavigateHandler for this fragment, position and
 * image, using handler codes 4 and 3. Id 1, set by the five-argument constructor, either does the
 * same with code 2 or first opens a rating dialog, handing it a copy of this task with id 0.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.anime;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.data.model.ImageModel;
import com.example.dr1_draw_sketch.extension.ExtensionsKt;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.settings.RemoteSettings;

import unnamed.ImageClickAction;

public final class AnimeActionTask implements Function0<Unit> {
   public final int id;
   public final ImageClickAction callback;
   public final String eventName;
   public final ImageModel image;
   public final AnimeFragment fragment;
   public final int position;

   public AnimeActionTask(String eventName, ImageClickAction callback, AnimeFragment fragment, int position, ImageModel image, int id) {
      this.id = id;
      this.eventName = eventName;
      this.callback = callback;
      this.fragment = fragment;
      this.position = position;
      this.image = image;
   }

   /**
    * Fixes id to 1, the branch that may ask for a rating; the argument order differs from the
    * six-argument constructor.
    */
   public AnimeActionTask(AnimeFragment fragment, String eventName, ImageClickAction callback, int position, ImageModel image) {
      this.id = 1;
      this.fragment = fragment;
      this.eventName = eventName;
      this.callback = callback;
      this.position = position;
      this.image = image;
   }

   @Override
   public final Unit invoke() {
      switch (this.id) {
         case 0: {
            AdType type = AdType.INTERSTITIAL;
            AnimeNavigateHandler handler = new AnimeNavigateHandler(this.fragment, this.position, this.image, 4);
            AnalyticsLogger.showAd(this.eventName, type, this.callback, handler);
            return Unit.INSTANCE;
         }
         case 1: {
            RemoteSettings settings = RemoteSettings.INSTANCE;
            boolean ratedApp = settings.isRatedApp();
            // Ask for a rating first when the app is used enough and the prompt was not shown too often.
            if (!ratedApp && settings.getCountTimeUsageJalriLio() >= settings.getCountTimeUsageJalriLioToRate() && settings.getCountShowRatingHome() <= 3L) {
               settings.setCountShowRatingHome(settings.getCountShowRatingHome() + 1L);
               Context context = this.fragment.getContext();
               // With no context the counter has already been raised, yet neither the dialog nor
               // the ad runs for this tap.
               if (context != null) {
                  LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
                  FragmentActivity activity = this.fragment.getActivity();
                  // The continuation is built with id 0, so it goes to the ad with handler code 4
                  // rather than back to the rating check.
                  AnimeActionTask afterRating = new AnimeActionTask(this.eventName, this.callback, this.fragment, this.position, this.image, 0);
                  ExtensionsKt.showDialogRating(context, scope, activity, afterRating);
               }
            } else {
               AnalyticsLogger.showAd(this.eventName, AdType.INTERSTITIAL, this.callback, new AnimeNavigateHandler(this.fragment, this.position, this.image, 2));
            }
            return Unit.INSTANCE;
         }
         default: {
            AdType type = AdType.INTERSTITIAL;
            AnimeNavigateHandler handler = new AnimeNavigateHandler(this.fragment, this.position, this.image, 3);
            AnalyticsLogger.showAd(this.eventName, type, this.callback, handler);
            return Unit.INSTANCE;
         }
      }
   }
}
