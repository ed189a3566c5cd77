/*
 * Placeholder inline ad built on EmptyInline that reports BANNER_ADAPTIVE_RECTANGLE, the one type
 * AdType.isBannerRectangle matches.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdaptiveRectangleSource

class EmptyBannerAdaptiveRectangle : EmptyInline(), AdaptiveRectangleSource {
    override fun type(): AdType {
        return AdType.BANNER_ADAPTIVE_RECTANGLE
    }
}
