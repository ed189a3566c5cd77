// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    public String getAdSourceName() { return "AdMob Network"; }

    public String getAdSourceId() { return ""; }

    public String getAdapterClassName() { return "com.google.ads.mediation.admob.AdMobAdapter"; }
}
