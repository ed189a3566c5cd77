/*
 * Singleton dialog option meaning "disable". Its equality, hash and text do not depend on instance
 * state.
 */
package com.android.haki.ads.base;

public final class DisableOption extends DialogOption {

    public static final DisableOption INSTANCE;

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // Any DisableOption counts as equal, even one other than INSTANCE, which keeps equals
        // consistent with the constant hashCode.
        if(!(obj instanceof DisableOption)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 0x4ce3b6ba;
    }

    @Override
    public final String toString() {
        return "Disable";
    }

    static {
        INSTANCE = new DisableOption();
    }
}
