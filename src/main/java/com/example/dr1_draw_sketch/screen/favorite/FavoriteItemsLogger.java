/*
 * Logs which favorite items are on screen. Given the first and last visible positions, it slices
 * one of two view-model lists and reports the slice as a viewed item list. Type 0 uses the saved
 * favorite drawings under "Favorite_Drawing"; any other type uses the saved drawings under
 * "Favorite_MyFavorite".
 */
package com.example.dr1_draw_sketch.screen.favorite;


import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlin.Unit;


import app.analytics.EcommerceAnalytics;

public final class FavoriteItemsLogger implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 selects the favorite-drawings list; any other value selects the saved-drawings list.
     */
    public final int type;

    public final FavoriteFragment fragment;

    public FavoriteItemsLogger(FavoriteFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int firstVisibleItem = ((Number)p1).intValue();
        int lastVisibleItem = ((Number)p2).intValue();

        switch (type) {
            case 0: {
                FirebaseAnalytics analytics = EcommerceAnalytics.firebaseAnalytics;
                List drawings = this.fragment.getViewModel().getSavedDrawingFavorite().getValue();
                // The end index is exclusive, so positions 0 and 4 report items 0 to 3; a range
                // past the list's size throws IndexOutOfBoundsException.
                EcommerceAnalytics.INSTANCE.logViewItemList("Favorite_Drawing", "", drawings.subList(firstVisibleItem, lastVisibleItem));
                break;
            }
            default: {
                FirebaseAnalytics analytics = EcommerceAnalytics.firebaseAnalytics;
                List favorites = this.fragment.getViewModel().getSavedDrawings().getValue();
                // Unlike the explore logger, no type filtering is done here; the slice is passed
                // on as it is.
                EcommerceAnalytics.INSTANCE.logViewItemList("Favorite_MyFavorite", "", favorites.subList(firstVisibleItem, lastVisibleItem));
                break;
            }
        }
        return unit;
    }

}
