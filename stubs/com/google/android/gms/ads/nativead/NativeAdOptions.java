// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    private final VideoOptions videoOptions;
    private final int adChoicesPlacement;

    private NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
        this.adChoicesPlacement = builder.adChoicesPlacement;
    }

    public VideoOptions getVideoOptions() { return videoOptions; }

    public int getAdChoicesPlacement() { return adChoicesPlacement; }

    public static final class Builder {
        VideoOptions videoOptions;
        int adChoicesPlacement = ADCHOICES_TOP_RIGHT;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
