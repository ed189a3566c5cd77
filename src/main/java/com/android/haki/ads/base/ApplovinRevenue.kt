package com.android.haki.ads.base

import com.applovin.mediation.MaxAd
import com.google.firebase.b_2

/**
 * Lets AdSession.revenue hold a MAX ad; AnalyticsVisitor logs ad_impression only for this type.
 */
data class ApplovinRevenue(
    val maxAd: MaxAd
): b_2()
