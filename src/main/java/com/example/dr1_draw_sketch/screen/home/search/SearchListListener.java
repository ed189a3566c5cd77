/*
 * Logs an item-list view for the search results between a start and end index, both clamped to the
 * list size; with 5 results, (3, 10) logs items 3 and 4, and (7, 10) logs an empty list because
 * the start is clamped to 5 too.
 */
package com.example.dr1_draw_sketch.screen.home.search;

import app.analytics.EcommerceAnalytics;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SearchListListener implements Function2<Integer, Integer, Object> {

    public final SearchFragment fragment;

    public SearchListListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Integer obj, Integer obj2) {
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        List list = (List) this.fragment.getViewModel().getSearchResults().getValue();
        int end = Math.min(intValue2, list.size());
        EcommerceAnalytics.INSTANCE.logViewItemList("Search_List", "",
                list.subList(Math.min(intValue, end), end));
        return Unit.INSTANCE;
    }
}
