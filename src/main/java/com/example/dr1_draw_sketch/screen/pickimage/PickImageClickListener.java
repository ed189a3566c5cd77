/*
 * Handles the pick-image screen's button taps by logging a click event and passing a
 * PickImageClickHandler for the same fragment. The clickType fixed at construction selects the
 * event, the ad type and the handler code.
 */
package com.example.dr1_draw_sketch.screen.pickimage;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import android.view.View;

import com.android.haki.ads.base.AdType;

public final class PickImageClickListener implements View.OnClickListener {
    public final int clickType;
    public final PickImageFragment fragment;

    public PickImageClickListener(PickImageFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 is camera, 1 is browser, any other value is back; only back passes an
        // interstitial ad type.
        switch (clickType) {
            case 0:
                AnalyticsLogger.logEvent("scPickImage_Camera_CLICK", null, new PickImageClickHandler(fragment, 0));
                break;
            case 1:
                AnalyticsLogger.logEvent("scPickImage_Browser_CLICK", null, new PickImageClickHandler(fragment, 3));
                break;
            default:
                // Any clickType other than 0 or 1, such as 2 or -1, lands here, so only those two
                // values reach the camera and browser events.
                AnalyticsLogger.logEvent("scPickImage_BACK", AdType.INTERSTITIAL, new PickImageClickHandler(fragment, 4));
                break;
        }
    }
}
