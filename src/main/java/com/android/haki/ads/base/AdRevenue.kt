package com.android.haki.ads.base

/**
 * The paid value of a shown ad as its network reports it (AdmobRevenue, ApplovinRevenue).
 */
abstract class AdRevenue {
    /** In the currency's units. */
    abstract val value: Double
    abstract val currency: String
}
