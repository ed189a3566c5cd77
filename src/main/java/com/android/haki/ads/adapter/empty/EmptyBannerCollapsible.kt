/*
 * Placeholder collapsible banner on EmptyInline that always reports the bottom type, so its
 * collapsiblePosition is "bottom".
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.CollapsibleBannerSource

class EmptyBannerCollapsible : EmptyInline(), CollapsibleBannerSource {
    override fun type(): AdType {
        return AdType.BANNER_COLLAPSIBLE_BOTTOM
    }
}
