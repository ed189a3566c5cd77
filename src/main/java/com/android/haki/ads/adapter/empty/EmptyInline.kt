/*
 * Base for placeholder inline ads; the type defaults to BANNER unless a subclass overrides it.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd

open class EmptyInline : EmptyAd() {
    override fun type(): AdType = AdType.BANNER
}
