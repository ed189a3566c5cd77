/*
 * Placeholder interstitial on EmptyFullscreen that restates the INTERSTITIAL type it would
 * otherwise inherit.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.InterstitialLoader

class EmptyInterstitial : EmptyFullscreen(), InterstitialLoader {
    override fun type(): AdType {
        return AdType.INTERSTITIAL
    }
}
