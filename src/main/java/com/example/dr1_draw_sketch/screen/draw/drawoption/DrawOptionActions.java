/*
 * Handles three draw-option clicks chosen by the int code, logging each with an interstitial ad
 * type and a DrawOptionClickHandler carrying a follow-up code.
 */
package com.example.dr1_draw_sketch.screen.draw.drawoption;

import com.android.haki.ads.base.AdType;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

import kotlin.Unit;

public final class DrawOptionActions implements kotlin.jvm.functions.Function0<Unit> {
    public final int type;
    public final DrawOptionFragment fragment;

    public DrawOptionActions(DrawOptionFragment drawOptionFragment, int i) {
        this.type = i;
        this.fragment = drawOptionFragment;
    }

    @Override // Function0
    public final Unit invoke() {
        DrawOptionFragment drawOptionFragment = this.fragment;
        switch (this.type) {
            case 0:
                Unit unit = Unit.INSTANCE;
                drawOptionFragment.getClass();
                AnalyticsLogger.logEvent("scDrawOption_DrawPaper_CLICK", AdType.INTERSTITIAL, new DrawOptionClickHandler(drawOptionFragment, 7));
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                // The Sketch click is only logged while the fragment is attached to an activity;
                // otherwise nothing happens.
                if (drawOptionFragment.getActivity() != null) {
                    AnalyticsLogger.logEvent("scDrawOption_Sketch_CLICK", AdType.INTERSTITIAL, new DrawOptionClickHandler(drawOptionFragment, 5));
                }
                return unit2;
            // Any code other than 0 or 1 logs the See All click.
            default:
                Unit unit3 = Unit.INSTANCE;
                AnalyticsLogger.logEvent("scDrawOption_SeeAll_CLICK", AdType.INTERSTITIAL, new DrawOptionClickHandler(drawOptionFragment, 4));
                return unit3;
        }
    }
}
