/*
 * Enumerates the ad formats and groups them with derived predicates: all five banner types and
 * NATIVE count as inline; INTERSTITIAL, APP_OPEN and REWARDED count as fullscreen; EMPTY is
 * neither. Each id repeats its constant's name.
 */
package com.android.haki.ads.base

import androidx.annotation.Keep

@Keep
enum class AdType(val id: String) {
    EMPTY("EMPTY"),

    BANNER("BANNER"),
    BANNER_ADAPTIVE("BANNER_ADAPTIVE"),
    BANNER_ADAPTIVE_RECTANGLE("BANNER_ADAPTIVE_RECTANGLE"),
    BANNER_COLLAPSIBLE_TOP("BANNER_COLLAPSIBLE_TOP"),
    BANNER_COLLAPSIBLE_BOTTOM("BANNER_COLLAPSIBLE_BOTTOM"),

    NATIVE("NATIVE"),

    INTERSTITIAL("INTERSTITIAL"),
    APP_OPEN("APP_OPEN"),

    REWARDED("REWARDED");

    val isEmpty get() = this == EMPTY

    val isBanner
        get() = this == BANNER ||
                this == BANNER_ADAPTIVE ||
                this == BANNER_ADAPTIVE_RECTANGLE ||
                this == BANNER_COLLAPSIBLE_TOP ||
                this == BANNER_COLLAPSIBLE_BOTTOM

    val isCollapsible
        get() = this == BANNER_COLLAPSIBLE_TOP || this == BANNER_COLLAPSIBLE_BOTTOM

    val isBannerRectangle
        get() = this == BANNER_ADAPTIVE_RECTANGLE

    val isNative get() = this == NATIVE

    val isInline get() = isBanner || isNative

    val isFullscreen get() = this == INTERSTITIAL || this == APP_OPEN || this == REWARDED

    val isRewarded get() = this == REWARDED

    /**
     * Returns a new EmptyAd whichever constant it is called on.
     */
    fun emptyAd(): EmptyAd = EmptyAd()

    /**
     * Any type other than BANNER_COLLAPSIBLE_TOP yields "bottom", including types that are not
     * collapsible, so check isCollapsible first.
     */
    val collapsiblePosition
        get(): String = when(this) {
            BANNER_COLLAPSIBLE_TOP -> "top"
            else -> "bottom"
        }

    companion object
}
