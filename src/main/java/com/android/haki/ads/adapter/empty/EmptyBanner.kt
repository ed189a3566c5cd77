/*
 * Placeholder inline ad that reuses EmptyInline and reports its type as BANNER.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdCallbackSource
import com.android.haki.ads.base.AdType

class EmptyBanner : EmptyInline(), AdCallbackSource {
    override fun type(): AdType {
        return AdType.BANNER
    }
}
