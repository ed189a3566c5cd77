// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // No SDK setup is done. A listener only gets one ready adapter on the next main-loop turn.
        if (listener == null) return;
        StandInAds.post(() -> listener.onInitializationComplete(new InitializationStatus() {
            @Override
            public Map<String, AdapterStatus> getAdapterStatusMap() {
                Map<String, AdapterStatus> map = new HashMap<>();
                map.put("com.google.android.gms.ads.MobileAds", new AdapterStatus() {
                    @Override
                    public State getInitializationState() { return State.READY; }

                    @Override
                    public String getDescription() { return "stand-in"; }

                    @Override
                    public int getLatency() { return 0; }
                });
                return Collections.unmodifiableMap(map);
            }
        }));
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        if (listener != null) {
            // No inspector opens here, and the listener gets a null error on the next turn.
            StandInAds.post(() -> listener.onAdInspectorClosed(null));
        }
    }
}
