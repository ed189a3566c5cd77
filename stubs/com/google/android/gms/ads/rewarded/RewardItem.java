// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    RewardItem DEFAULT_REWARD = new RewardItem() {
        @Override
        public int getAmount() { return 1; }

        @Override
        public String getType() { return "reward"; }
    };

    int getAmount();

    String getType();
}
