/*
 * Singleton dialog option meaning "use default". Its equality, hash and text do not depend on
 * instance state.
 */
package com.android.haki.ads.base;

public final class UseDefaultOption extends DialogOption {

    public static final UseDefaultOption INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // Any UseDefaultOption counts as equal, even one other than INSTANCE, which keeps equals
        // consistent with the constant hashCode below.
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
