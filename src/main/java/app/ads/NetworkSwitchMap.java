/*
 * Maps Network ordinals to switch case numbers. A single constant is given 1 and every other
 * network keeps the default 0, so a switch can single out that one case.
 */
package app.ads;

import com.android.haki.ads.base.Network;

public abstract class NetworkSwitchMap {
    public static final int[] $SwitchMap$com$android$haki$ads$base$Network;

    static {
        int[] iArr = new int[Network.values().length];
        try {
            iArr[Network.APPLOVIN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$android$haki$ads$base$Network = iArr;
    }
}
