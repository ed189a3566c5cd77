/*
 * Describes one ad load: an optional target view, a timeout that defaults to the configured value,
 * a fallback ad, per-key extras and a dialog option, plus native options that start videos muted
 * and put AdChoices top-right.
 */
package com.android.haki.ads.base

import android.os.Bundle
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.talralix.config.HakiConfig

data class AdRequest(
    val adView: HakiAdView? = null,
    var timeout: Long = HakiConfig.haki_timeout,
    var fallback: HakiAd? = null,
    val extras: Map<String, Bundle?> = emptyMap(),
    var dialog: DialogOption = UseDefaultOption.INSTANCE
) {
    /**
     * Declared in the body, so consumed and callback stay out of the data class equals, hashCode,
     * toString and copy.
     */
    var consumed = false
    var callback: (AdSession) -> Unit = { }

    val nativeAdOptions = NativeAdOptions.Builder()
        .setVideoOptions(
            VideoOptions.Builder()
                .setStartMuted(true)
                .build()
        )
        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
        .build()
}
