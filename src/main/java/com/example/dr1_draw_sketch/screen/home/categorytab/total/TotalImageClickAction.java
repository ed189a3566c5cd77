/*
 * Decides what follows a click on an image in the total tab, based on an integer mode. Modes 0 and
 * 2 and the default branch each pass the fixed event name scHome_Image_CLICK, an interstitial ad
 * type, the callback and an ImageNavigateCallback to AnalyticsLogger.showAd. Mode 1 may instead
 * open a rating dialog. That dialog receives a new TotalImageClickAction in mode 0, so its
 * follow-up runs the mode 0 branch with the same image, position and callback.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.settings.RemoteSettings;

import com.android.haki.ads.base.AdType;
import com.example.dr1_draw_sketch.data.model.ImageModel;
import com.example.dr1_draw_sketch.extension.ExtensionsKt;
import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import unnamed.ImageClickAction;

public final class TotalImageClickAction implements Function0<Unit> {
    /**
     * 0, 1 and 2 have their own branches; any other value, 3 or a negative number for instance,
     * goes to the default.
     */
    public final int mode;
    public final ImageClickAction callback;
    public final TotalFragment fragment;
    public final int position;
    public final ImageModel image;

    /**
     * Explicit-mode constructor, which invoke uses to build the dialog's follow-up.
     */
    public TotalImageClickAction(
        ImageClickAction callback,
        TotalFragment fragment,
        int position,
        ImageModel image,
        int mode) {
      this.mode = mode;
      this.callback = callback;
      this.fragment = fragment;
      this.position = position;
      this.image = image;
    }

    /**
     * Sets mode to 1, the branch that checks the rating-dialog conditions first.
     */
    public TotalImageClickAction(
        TotalFragment fragment,
        ImageClickAction callback,
        int position,
        ImageModel image) {
      this.mode = 1;
      this.fragment = fragment;
      this.callback = callback;
      this.position = position;
      this.image = image;
    }

    @Override
    public final Unit invoke() {
      // The mode selects which navigation runs after the ad
      switch (mode) {
        case 0: {
          final AdType adType = AdType.INTERSTITIAL;
          // Mode 0 hands on navigation code 4, mode 2 code 2, the default code 3 and mode 1's
          // direct path code 1, so each path reaches a distinct code.
          ImageNavigateCallback actionBottomsheet = new ImageNavigateCallback(
              fragment,
              position,
              image,
              4
          );
          AnalyticsLogger.showAd("scHome_Image_CLICK", adType, callback, actionBottomsheet);
          return Unit.INSTANCE;
        }
        case 1: {
          RemoteSettings settings = RemoteSettings.INSTANCE;
          boolean premium = settings.isRatedApp();
          // Show the extra ad flow a limited number of times once the threshold is reached
          if (!premium && settings.getCountTimeUsageJalriLio() >= settings.getCountTimeUsageJalriLioToRate()
              && settings.getCountShowRatingHome() <= 3L) {
            // The count is incremented before the context check, so a click with no context still
            // consumes a showing without opening the dialog.
            settings.setCountShowRatingHome(settings.getCountShowRatingHome() + 1L);
            Context context = fragment.getContext();
            if (context != null) {
              LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
              FragmentActivity activity = fragment.getActivity();
              TotalImageClickAction nextAction = new TotalImageClickAction(callback, fragment, position, image, 0);
              ExtensionsKt.showDialogRating(context, scope, activity, nextAction);
            }
          } else {
            // Without the dialog, navigation code 1 goes directly into the ad call.
            AnalyticsLogger.showAd("scHome_Image_CLICK", AdType.INTERSTITIAL, callback,
                new ImageNavigateCallback(fragment, position, image, 1));
          }
          return Unit.INSTANCE;
        }
        case 2: {
          final AdType adType = AdType.INTERSTITIAL;
          ImageNavigateCallback actionBottomsheet = new ImageNavigateCallback(
              fragment,
              position,
              image,
              2
          );
          AnalyticsLogger.showAd("scHome_Image_CLICK", adType, callback, actionBottomsheet);
          return Unit.INSTANCE;
        }
        default: {
          final AdType adType = AdType.INTERSTITIAL;
          ImageNavigateCallback actionBottomsheet = new ImageNavigateCallback(
              fragment,
              position,
              image,
              3
          );
          AnalyticsLogger.showAd("scHome_Image_CLICK", adType, callback, actionBottomsheet);
          return Unit.INSTANCE;
        }
      }
    }
  }
