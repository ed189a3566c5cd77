package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.example.dr1_draw_sketch.data.model.firebase.BannerRefresh

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BannerRefreshCollector(
    private val fragment: JalriLioFragment
) : FlowCollector<BannerRefresh?> {
    /**
     * A null value leaves both banners as they are. A non-null value hides the top banner and
     * shows the bottom one right away.
     */
    override suspend fun emit(value: BannerRefresh?) {
        value?.let { bannerRefresh ->
            fragment.binding?.topAdView?.visibility = View.GONE
            fragment.binding?.bottomAdView?.visibility = View.VISIBLE
            fragment.binding?.bottomAdView?.showAd(
                callback = JalriLioActionCallback(
                    fragment,
                    0
                )
            )
            // When enabled, the bottom banner reloads after every bannerRefresh.banner wait for as
            // long as the view's lifecycleScope is active. Each emission starts its own loop.
            if (bannerRefresh.enabled) {
                var adType = 0
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // Periodically reloads the bottom banner while the fragment is alive
                    while (true) {
                        delay(bannerRefresh.banner.toLong())
                        fragment.binding?.bottomAdView?.showAd(
                            callback = JalriLioActionCallback(
                                fragment,
                                0
                            )
                        )
                        adType++
                    }
                }
            }
        }
    }
}
