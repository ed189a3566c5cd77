// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.Placeholder;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAds;

public abstract class RewardedAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads on the next main-loop turn; fails when StandInAds.failLoadCode is set. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        StandInAds.post(() -> {
            LoadAdError error = StandInAds.loadError();
            if (error != null) loadCallback.onAdFailedToLoad(error);
            else loadCallback.onAdLoaded(new RewardedAd(adUnitId) { });
        });
    }

    public String getAdUnitId() { return adUnitId; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * Always one unit of type "reward" here, whereas the real SDK takes the reward from the ad
     * unit's settings.
     */
    public RewardItem getRewardItem() { return RewardItem.DEFAULT_REWARD; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    /** Shows a placeholder screen; closing it earns the reward, then dismisses. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        Placeholder.fullscreen(activity, "Stand-in rewarded ad", () -> {
            // Closing the placeholder always earns the reward, even at once, unlike the real SDK,
            // which rewards only when the user finishes the ad.
            if (rewardListener != null) rewardListener.onUserEarnedReward(getRewardItem());
            if (fullScreenContentCallback != null) fullScreenContentCallback.onAdDismissedFullScreenContent();
        });
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        // Reports a paid event worth zero USD on every show, unlike the real SDK's estimated
        // earnings.
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
    }
}
