/*
 * Placeholder inline ad built on EmptyInline that reports BANNER_ADAPTIVE as its ad type.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdaptiveBannerSource

class EmptyBannerAdaptive : EmptyInline(), AdaptiveBannerSource {
    override fun type(): AdType {
        return AdType.BANNER_ADAPTIVE
    }
}
