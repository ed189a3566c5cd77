/*
 * Orders IAP providers by configured price in micros, lowest first; for example, 990000 sorts
 * before 4990000. compareValues places a null price before any value.
 */
package com.example.dr1_draw_sketch.screen.premium;

import kotlin.comparisons.ComparisonsKt;
import com.android.haki.iap.IapProvider;

import java.util.Comparator;

public final class ProductPriceComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((IapProvider) first).getConfig().getPriceAmountMicros(), ((IapProvider) second).getConfig().getPriceAmountMicros());
    }
}
