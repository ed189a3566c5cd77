/*
 * Runs when a car-tab image is picked: shows an interstitial ad whose completion is handled by a
 * CarNavigateHandler built from the fragment, index and image. The kind field picks the branch.
 * Kind 2 first checks the rating gate in RemoteSettings and may show a rating dialog instead. That
 * dialog receives a copy of this action with kind 1, so the copy goes straight to the ad. Each
 * kind passes its own code to CarNavigateHandler: 2 gives 2, 1 gives 3, 0 gives 1, and any other
 * kind gives 0.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car;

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

public final class CarAdAction implements Function0<Unit> {
    public final CarFragment fragment;
    public final String unitId;
    public final ImageModel image;
    public final int kind;
    public final int index;

    /**
     * Callers that build the action this way always get kind 2, the only branch that may ask for a
     * rating before the ad.
     */
    public CarAdAction(final CarFragment fragment, final String unitId, final int index, final ImageModel image) {
        this.kind = 2;
        this.fragment = fragment;
        this.unitId = unitId;
        this.index = index;
        this.image = image;
    }

    /**
     * Lets the caller choose the kind; invoke uses it to build the kind 1 copy that is handed to
     * the rating dialog.
     */
    public CarAdAction(final String unitId, final CarFragment fragment, final int index, final ImageModel image, final int kind) {
        this.kind = kind;
        this.unitId = unitId;
        this.fragment = fragment;
        this.index = index;
        this.image = image;
    }

    @Override
    public Unit invoke() {
        switch (this.kind) {
            case 2:{
                // Ask for a rating first when the usage thresholds are reached, otherwise show the ad directly
                final RemoteSettings instance = RemoteSettings.INSTANCE;
                // All three conditions must hold. Because the check is "<= 3" and the counter
                // grows by one each time, counts 0 to 3 pass and the dialog can appear four times,
                // after which a count of 4 sends every click to the ad branch.
                if (!instance.isRatedApp() && instance.getCountTimeUsageJalriLio() >= instance.getCountTimeUsageJalriLioToRate() && instance.getCountShowRatingHome() <= 3L) {
                    // The counter grows before the context check, so if the fragment has no
                    // context this click uses up one showing, and neither the dialog nor the ad
                    // appears.
                    instance.setCountShowRatingHome(instance.getCountShowRatingHome() + 1L);
                    final Context context = this.fragment.getContext();
                    if (context != null) {
                        final Context hiltContextWrapper = context;
                        final LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
                        final FragmentActivity activity = this.fragment.getActivity();
                        // Kind 1 skips the rating gate, so when the dialog runs this copy it
                        // cannot reopen the dialog.
                        final CarAdAction adAction = new CarAdAction(this.unitId, this.fragment, this.index, this.image, 1);
                        ExtensionsKt.showDialogRating(hiltContextWrapper, scope, activity, adAction);
                    }
                } else {
                    AnalyticsLogger.showAd(this.unitId, AdType.INTERSTITIAL, null, CarNavigateHandlerKt.CarNavigateHandler(this.fragment, this.index, this.image, 2));
                }
                break;
            }
            case 1:{
                AnalyticsLogger.showAd(unitId, AdType.INTERSTITIAL, null, CarNavigateHandlerKt.CarNavigateHandler(fragment, index, image, 3));
                break;
            }
            case 0:{
                AnalyticsLogger.showAd(unitId, AdType.INTERSTITIAL, null, CarNavigateHandlerKt.CarNavigateHandler(fragment, index, image, 1));
                break;
            }
            // Reached for any kind other than 0, 1 or 2.
            default:{
                AnalyticsLogger.showAd(unitId, AdType.INTERSTITIAL, null, CarNavigateHandlerKt.CarNavigateHandler(fragment, index, image, 0));
                break;
            }
        }
        // Function0 requires a return value, and Unit is the only one.
        return Unit.INSTANCE;
    }
}
