package com.android.haki.ads.base

import com.google.android.gms.ads.AdValue
import com.google.firebase.b_2

/**
 * Lets AdSession.revenue hold an AdMob value; AnalyticsVisitor matches on this type.
 */
data class AdmobRevenue(
    val adValue: AdValue
): b_2()
