/*
 * Ad networks with their lowercase string names; @Keep stops code shrinking from removing or
 * renaming the enum.
 */
package com.android.haki.ads.base

import androidx.annotation.Keep

@Keep
enum class Network(val value: String) {
    ADMOB("admob"),
    APPLOVIN("applovin"),
    ;

    companion object
}
