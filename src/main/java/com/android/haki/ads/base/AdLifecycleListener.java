/*
 * Callback contract for ad lifecycle events, from loaded and shown through impression, click and
 * close, plus failure and reset. Every event receives the AdSession it concerns.
 */
package com.android.haki.ads.base;

public interface AdLifecycleListener {
    public abstract void onAdClicked(AdSession adSession);

    public abstract void onAdClosed(AdSession adSession);

    public abstract void onAdFailed(AdSession adSession);

    public abstract void onAdImpression(AdSession adSession);

    public abstract void onAdLoaded(AdSession adSession);

    public abstract void onAdReset(AdSession adSession);

    public abstract void onAdShown(AdSession adSession);
}
