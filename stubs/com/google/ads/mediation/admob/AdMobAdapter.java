// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.ads.mediation.admob;

/** Key class for AdMob network extras (AdRequest.Builder.addNetworkExtrasBundle). */
public final class AdMobAdapter {
}
