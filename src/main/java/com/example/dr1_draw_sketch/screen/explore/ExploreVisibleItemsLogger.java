/*
 * Callback that receives the first and last visible positions of the explore list. It takes that
 * range of the view model's images, keeps only ImageModel entries, and logs them as a viewed item
 * list under "Explore".
 */
package com.example.dr1_draw_sketch.screen.explore;


import com.example.dr1_draw_sketch.data.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;


import app.analytics.EcommerceAnalytics;

public final class ExploreVisibleItemsLogger implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ExploreFragment fragment;

    public ExploreVisibleItemsLogger(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int firstVisibleItem = ((Number)p1).intValue();
        int lastVisibleItem = ((Number)p2).intValue();
        // The end of subList is exclusive, so for 3 and 7 the items at positions 3 to 6 are
        // logged; an index beyond the list's size throws IndexOutOfBoundsException.
        List visibleImages = ((List) fragment.getExploreViewModel().getImages().getValue()).subList(firstVisibleItem, lastVisibleItem);
        ArrayList images = new ArrayList<>();
        for (Object item : visibleImages) {
            if (item instanceof ImageModel) {
                images.add(item);
            }
        }
        EcommerceAnalytics.INSTANCE.logViewItemList("Explore", "", images);
        return Unit.INSTANCE;
    }



}
