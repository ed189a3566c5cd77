/*
 * Placeholder rewarded ad on EmptyFullscreen; reporting REWARDED makes both isFullscreen and
 * isRewarded true.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdRequestSource
import com.android.haki.ads.base.AdType

class EmptyRewarded : EmptyFullscreen(), AdRequestSource {
    override fun type(): AdType {
        return AdType.REWARDED
    }
}
