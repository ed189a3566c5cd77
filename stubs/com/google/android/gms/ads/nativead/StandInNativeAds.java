// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads.nativead;

/** Hands the stand-in's placeholder native ad to AdLoader. */
public final class StandInNativeAds {
    private StandInNativeAds() {
    }

    public static NativeAd create() {
        return NativeAd.placeholder();
    }
}
