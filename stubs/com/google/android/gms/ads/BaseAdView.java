// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private AdSize adSize;
    private String adUnitId;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public AdSize getAdSize() { return adSize; }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    /** Loads on the next main-loop turn: a placeholder view, then onAdLoaded and onAdImpression (or onAdFailedToLoad). */
    public void loadAd(AdRequest adRequest) {
        // The request and ad unit id are ignored. A successful load shows a grey text view and
        // reports a 0 USD paid event and an impression at once.
        StandInAds.post(() -> {
            if (destroyed) return;
            LoadAdError error = StandInAds.loadError();
            AdListener listener = adListener;
            if (error != null) {
                if (listener != null) listener.onAdFailedToLoad(error);
                return;
            }
            responseInfo = new ResponseInfo();
            removeAllViews();
            addView(Placeholder.inline(getContext(), "Stand-in banner " + (adSize != null ? adSize : "")));
            if (listener != null) listener.onAdLoaded();
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
            if (listener != null) listener.onAdImpression();
        });
    }

    /**
     * Both pause and resume do nothing here.
     */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
