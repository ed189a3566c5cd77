package com.example.dr1_draw_sketch.screen.explore;

import util.BinaryPredicate;

import com.example.dr1_draw_sketch.data.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.F_2;

import app.analytics.EcommerceAnalytics;

public final class ExploreVisibleItemsLogger implements BinaryPredicate {

    public final ExploreFragment fragment;

    public ExploreVisibleItemsLogger(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int firstVisibleItem = ((Number)p1).intValue();
        int lastVisibleItem = ((Number)p2).intValue();
        // The end index is exclusive: first 2 and last 5 gives items 2, 3 and 4. An out-of-range
        // pair throws IndexOutOfBoundsException.
        List visibleImages = ((List) ((F_2) fragment.getExploreViewModel().imageState.a).getValue()).subList(firstVisibleItem, lastVisibleItem);
        ArrayList images = new ArrayList<>();
        for (Object item : visibleImages) {
            // Only ImageModel entries are logged; any other list entries are dropped.
            if (item instanceof ImageModel) {
                images.add(item);
            }
        }
        EcommerceAnalytics.logViewImages(4, images, "Explore");
        return Unit.INSTANCE;
    }



}
