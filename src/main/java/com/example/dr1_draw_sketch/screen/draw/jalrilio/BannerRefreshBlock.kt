/*
 * Switches the fragment's ad view between a plain banner and a bottom collapsible banner. It waits
 * banner.banner milliseconds between shows. The shared counter adds the interval on each tick. The
 * loop never exits by itself and stops only when its coroutine is cancelled.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.data.model.firebase.BannerRefresh
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class BannerRefreshBlock(private val banner: BannerRefresh, private val counter: Ref.IntRef, private val fragment: JalriLioFragment) {
    suspend fun invoke() {
        delay(banner.banner.toLong())
        while (true) {
            counter.element += banner.banner
            // Example: with banner = 10000 and collapsible = 30000, the ticks at 10000 and 20000
            // show plain banners, and the tick at 30000 shows the collapsible one and resets the
            // count to 0.
            val setCollapsible = counter.element >= banner.collapsible
            if (setCollapsible) {
                counter.element = 0
            }
            if (setCollapsible) {
                fragment.binding?.adView?.run {
                    adType = AdType.BANNER_COLLAPSIBLE_BOTTOM
                    showAd(callback = {})
                }
            } else {
                fragment.binding?.adView?.run {
                    adType = AdType.BANNER
                    showAd(callback = {})
                }
            }
            delay(banner.banner.toLong())
        }
    }
}
