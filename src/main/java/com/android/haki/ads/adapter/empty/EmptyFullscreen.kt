/*
 * Base for placeholder fullscreen ads: the type defaults to INTERSTITIAL, and every subclass
 * shares one fixed ad unit id.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd

open class EmptyFullscreen : EmptyAd() {
    override fun type(): AdType {
        return AdType.INTERSTITIAL
    }

    final override fun getAdUnitId(): String = "EmptyFullscreen"
}
