package com.example.dr1_draw_sketch.screen.premium;

import helpers.AppContextHolder;
import com.android.haki.iap.IapProvider;

import java.util.Comparator;

public final class ProductPriceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Both elements must be IapProvider or the cast throws; order follows compareValues on the
        // config prices.
        return AppContextHolder.compareValues(((IapProvider) first).getConfig().price, ((IapProvider) second).getConfig().price);
    }
}
