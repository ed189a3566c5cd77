package com.example.dr1_draw_sketch.screen.favorite;

import util.BinaryPredicate;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.F_2;

import app.analytics.EcommerceAnalytics;

public final class FavoriteItemsLogger implements BinaryPredicate {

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

        // Type 0 logs the drawing list; any other type logs the favorites list.
        switch (type) {
            case 0: {
                FirebaseAnalytics analytics = EcommerceAnalytics.firebaseAnalytics;
                F_2 flow = (F_2) this.fragment.getViewModel().drawingState.a;
                // The end index is exclusive and the sublist is logged unfiltered, unlike the
                // ImageModel filter in Explore. Out-of-range indices throw
                // IndexOutOfBoundsException.
                EcommerceAnalytics.logViewImages(4, ((List) flow.getValue()).subList(firstVisibleItem, lastVisibleItem), "Favorite_Drawing");
                break;
            }
            default: {
                FirebaseAnalytics analytics = EcommerceAnalytics.firebaseAnalytics;
                F_2 listFlow = (F_2) this.fragment.getViewModel().favoriteState.a;
                EcommerceAnalytics.logViewImages(4, ((List) listFlow.getValue()).subList(firstVisibleItem, lastVisibleItem), "Favorite_MyFavorite");
                break;
            }
        }
        return unit;
    }

}
