/*
 * Placeholder native ad on EmptyInline; reporting NATIVE makes both isNative and isInline true.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdNetworkSource
import com.android.haki.ads.base.AdType

class EmptyNative : EmptyInline(), AdNetworkSource {
    override fun type(): AdType {
        return AdType.NATIVE
    }
}
