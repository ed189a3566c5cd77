package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import androidx.core.os.bundleOf
import com.android.haki.ads.base.AdSession
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.home.HomeFragment

/**
 * Runs after the interstitial of an anime image: opens navigateId (draw or detail) with the image.
 * kind tells which path of AnimeActionTask led here; every path navigates the same way, and only
 * under a HomeFragment parent.
 */
class AnimeNavigateHandler(
    private val fragment: AnimeFragment,
    private val navigateId: Int,
    private val image: ImageModel,
    private val kind: Int
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        (fragment.parentFragment as? HomeFragment)?.navigate(navigateId, bundleOf("IMAGE_NAVIGATE" to image))
    }
}
