package com.android.haki.ads.base

import com.android.haki.ads.interceptor.AbstractAdInterceptor
import mediation.FallbackAdUnit

/**
 * Loads the placement's ad into its network's pool ahead of showing it; an empty ad loads nothing.
 */
fun AdProvider.preload() {
    when (this) {
        is AbstractAdInterceptor -> getRootAd().preload()
        is FallbackAdUnit -> unit.preload()
        is HakiAdBase -> refillAdPool()
    }
}
