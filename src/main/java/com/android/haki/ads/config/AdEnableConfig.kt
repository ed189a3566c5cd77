package com.android.haki.ads.config

import androidx.annotation.Keep
import app.ads.AdEventHandler

/**
 * Remote 'haki_enable': one switch per ad type; a variant whose version matches the app's
 * replaces the whole config.
 */
@Keep
data class AdEnableConfig(
    val version: String? = null,
    val BANNER: Boolean = true,
    val BANNER_ADAPTIVE: Boolean = true,
    val BANNER_ADAPTIVE_RECTANGLE: Boolean = true,
    val BANNER_COLLAPSIBLE_TOP: Boolean = true,
    val BANNER_COLLAPSIBLE_BOTTOM: Boolean = true,
    val NATIVE: Boolean = true,
    val INTERSTITIAL: Boolean = true,
    val APP_OPEN: Boolean = true,
    val REWARDED: Boolean = true,
    val variants: List<AdEnableConfig>? = null,
) {
    fun validate(): AdEnableConfig = AdEventHandler(4).invoke(this) as AdEnableConfig
}
