package com.android.haki.ads.base;

import com.google.common.util.concurrent.e_2;

public final class UseDefaultOption extends e_2 {

    public static final UseDefaultOption INSTANCE;

    /**
     * Any UseDefaultOption equals any other, consistent with the fixed hash code, so equality
     * never depends on identity.
     */
    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof UseDefaultOption)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0x133eb5a8;
    }

    @Override
    public final String toString() {
        return "UseDefault";
    }

    static {
        INSTANCE = new UseDefaultOption();
    }
}
