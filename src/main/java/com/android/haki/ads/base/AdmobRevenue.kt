/*
 * Reports AdMob paid-event revenue in currency units, so 1_500_000 micros gives 1.5, with the
 * event's own currency code.
 */
package com.android.haki.ads.base

import com.google.android.gms.ads.AdValue


data class AdmobRevenue(
    val adValue: AdValue
): AdRevenue() {
    override val value: Double get() = adValue.valueMicros / 1_000_000.0
    override val currency: String get() = adValue.currencyCode
}
