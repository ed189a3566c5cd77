// Stand-in for Google Mobile Ads (play-services-ads), not served by the registry: called members only.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();

        public abstract double getScale();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract ResponseInfo getResponseInfo();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void destroy();

    /** The stand-in's ad: fixed placeholder texts, a grey icon and a grey media image. */
    static NativeAd placeholder() {
        return new NativeAd() {
            private final ResponseInfo responseInfo = new ResponseInfo();

            @Override public String getHeadline() { return "Stand-in native ad"; }

            @Override public String getBody() { return "This is a placeholder native ad."; }

            @Override public String getCallToAction() { return "Open"; }

            @Override public String getAdvertiser() { return "Stand-in"; }

            @Override public Image getIcon() {
                return new Image() {
                    @Override public Drawable getDrawable() { return new ColorDrawable(0xFFCCCCCC); }

                    @Override public Uri getUri() { return Uri.EMPTY; }

                    @Override public double getScale() { return 1.0; }
                };
            }

            @Override public MediaContent getMediaContent() {
                return new MediaContent() {
                    @Override public float getAspectRatio() { return 16f / 9f; }

                    @Override public boolean hasVideoContent() { return false; }

                    @Override public Drawable getMainImage() { return new ColorDrawable(0xFFDDDDDD); }
                };
            }

            @Override public ResponseInfo getResponseInfo() { return responseInfo; }

            // Drops the listener, so this ad never reports a paid event, unlike the real SDK.
            @Override public void setOnPaidEventListener(OnPaidEventListener listener) { }

            // Does nothing here; the real destroy releases the ad's resources.
            @Override public void destroy() { }
        };
    }
}
