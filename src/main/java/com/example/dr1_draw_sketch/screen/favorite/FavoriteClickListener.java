/*
 * Click listener for two favorite-screen buttons. Type 0 logs the drawing see-all click, and any
 * other type logs the premium click. Each passes AnalyticsLogger a FavoriteActionHandler with its
 * own code, 4 or 3.
 */
package com.example.dr1_draw_sketch.screen.favorite;

import android.view.View;

import com.example.dr1_draw_sketch.worker.AnalyticsLogger;

public final class FavoriteClickListener implements View.OnClickListener {

    /**
     * 0 selects see-all; every other value is treated as premium.
     */
    public final int type;

    public final FavoriteFragment fragment;

    public FavoriteClickListener(FavoriteFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AnalyticsLogger.logEvent(
                        "scFavorite_Drawing_SeeAll_CLICK",
                        null,
                        new FavoriteActionHandler(this.fragment, 4)
                );
                break;
            default:
                AnalyticsLogger.logEvent("scFavorite_Premium_CLICK", null, new FavoriteActionHandler(this.fragment, 3));
        }
    }



}
