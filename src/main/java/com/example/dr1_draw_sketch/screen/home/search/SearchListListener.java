package com.example.dr1_draw_sketch.screen.home.search;

import I7.p_2;
import app.analytics.EcommerceAnalytics;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.F_2;

public final class SearchListListener implements p_2 {

    public final SearchFragment fragment;

    public SearchListListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both arguments must be non-null Integers; anything else throws while unboxing. They are
     * combined with the current search list into one event.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        EcommerceAnalytics.logEvent(4, android.support.v4.media.session.b_2.Z((List) ((F_2) this.fragment.getViewModel().searchList.a).getValue(), intValue, intValue2),
                "Search_List");
        return Unit.INSTANCE;
    }
}
