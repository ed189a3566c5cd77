package com.example.dr1_draw_sketch.screen.draw.jalrilio

internal class ShowBannerCollector(
    private val fragment: JalriLioFragment
) {
    /**
     * Suspends while bannerSketch keeps emitting and hands each value to BannerRefreshCollector.
     */
    suspend operator fun invoke() {
        fragment.viewModel.bannerSketch.collect(
            BannerRefreshCollector(
                fragment
            )
        )
    }
}
