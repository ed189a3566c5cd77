// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads;

/** Switches of the stand-in network (tests set them): failLoadCode > 0 makes every load fail with that code. */
public final class StandInAds {
    public static volatile int failLoadCode = 0;

    private StandInAds() {
    }

    public static LoadAdError loadError() {
        int code = failLoadCode;
        return code <= 0 ? null : new LoadAdError(code, code == AdRequest.ERROR_CODE_NO_FILL ? "No fill." : "Load failed.", MobileAds.ERROR_DOMAIN, null, null);
    }

    public static void post(Runnable r) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(r);
    }
}
