/*
 * Maps Lifecycle.Event ordinals to switch case numbers: ON_START gives 1 and ON_RESUME gives 2.
 * Every other event keeps 0, as does any constant whose lookup raises NoSuchFieldError.
 */
package app.ads;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
