/*
 * Builds a lookup table from each AdType constant's ordinal to a case number from 1 to 10, so a
 * switch over an AdType can branch on fixed integers instead of ordinals. The table is filled once
 * in the static initializer and exposed through the public field.
 */
package app.ads;

import com.android.haki.ads.base.AdType;

public abstract class AdTypeSwitchMap {
    public static final int[] $SwitchMap$com$android$haki$ads$base$AdType;

    static {
        int[] iArr = new int[AdType.values().length];
        // Each assignment has its own try, so a constant missing from the AdType loaded at runtime
        // raises NoSuchFieldError for that entry only; its slot stays 0 and the remaining entries
        // are still filled.
        try {
            iArr[AdType.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AdType.BANNER_ADAPTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AdType.BANNER_ADAPTIVE_RECTANGLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[AdType.BANNER_COLLAPSIBLE_TOP.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[AdType.BANNER_COLLAPSIBLE_BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[AdType.NATIVE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr[AdType.INTERSTITIAL.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr[AdType.APP_OPEN.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr[AdType.REWARDED.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr[AdType.EMPTY.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        $SwitchMap$com$android$haki$ads$base$AdType = iArr;
    }
}
