/*
 * Exposes a MAX ad's revenue as the value, always labelled USD.
 */
package com.android.haki.ads.base

import com.applovin.mediation.MaxAd


data class ApplovinRevenue(
    val maxAd: MaxAd
): AdRevenue() {
    override val value: Double get() = maxAd.revenue
    override val currency: String get() = "USD"
}
