/*
 * Placeholder app-open ad that keeps EmptyFullscreen's behaviour but reports APP_OPEN, which
 * subclasses cannot override.
 */
package com.android.haki.ads.adapter.empty

import com.android.haki.ads.base.AdProviderExtension
import com.android.haki.ads.base.AdType

open class EmptyAppOpen : EmptyFullscreen(), AdProviderExtension {
    final override fun type(): AdType {
        return AdType.APP_OPEN
    }
}
