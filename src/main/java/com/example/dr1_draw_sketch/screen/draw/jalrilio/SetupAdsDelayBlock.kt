/*
 * Waits 30 seconds, then reveals the fragment's ad view and shows an ad with callback code 14.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.view.View
import kotlinx.coroutines.delay

class SetupAdsDelayBlock(private val fragment: JalriLioFragment) {
    suspend fun invoke() {
        delay(30_000)
        fragment.binding?.adView?.visibility = View.VISIBLE
        fragment.binding?.adView?.showAd(callback = JalriLioActionCallback(fragment, 14))
    }
}
