/*
 * Click handler that reports the ad as loaded when kind is 0, and as closed for any other kind.
 */
package com.android.haki.ads.base

import android.view.View

class ClickAdListener(val ad: AdSession, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> ad.listener?.onAdLoaded(ad)
            else -> ad.listener?.onAdClosed(ad)
        }
    }
}
