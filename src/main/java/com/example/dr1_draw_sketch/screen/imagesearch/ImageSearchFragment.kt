/*
 * Shows the image search entry screen: a search field, a flow-wrapped list of suggested keywords,
 * and a banner ad. The keywords come from JSON in RemoteSettings, parsed into HomeImageSearch.
 * Tapping a suggestion goes to SuggestClickHandler in mode 0, which fills the search field.
 * Tapping the container goes to FindClickListener. Back logs an event and shows an interstitial
 * ad, whose callback is SuggestClickHandler in mode 1, which navigates back.
 */
package com.example.dr1_draw_sketch.screen.imagesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.constant.HomeImageSearch
import com.example.dr1_draw_sketch.databinding.FragmentImageSearchBinding
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.gson.Gson
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import app.settings.RemoteSettings
import app.listeners.ScreenClickListener
import unnamed.MixedListAdapter

class ImageSearchFragment : BaseFragment<FragmentImageSearchBinding>() {

    /**
     * Parsed when the fragment is constructed, so malformed JSON from Gson fails at creation
     * rather than when the view is ready.
     */
    val homeImageSearch: HomeImageSearch = Gson().fromJson(RemoteSettings.browserImageSearch, HomeImageSearch::class.java)

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageSearchBinding =
        FragmentImageSearchBinding::inflate

    override fun onViewReady() {
        AnalyticsLogger.logScreen("scBrowserExplore")

        binding?.apply {

            icon.setOnClickListener(ScreenClickListener(this@ImageSearchFragment, 13))

            val searchClickListener = FindClickListener(this, this@ImageSearchFragment)

            container.setOnClickListener(searchClickListener)

        }
        binding?.list?.apply {
            // Wraps the keyword chips onto new lines, aligned left; auto-measure lets the list
            // size itself to its content.
            layoutManager = FlowLayoutManager().apply {
                isAutoMeasureEnabled = true
                setAlignment(Alignment.LEFT)
            }
            adapter = MixedListAdapter(homeImageSearch.keywords, SuggestClickHandler(this@ImageSearchFragment, 0))
        }

        binding?.adView?.let { HakiAdView.showAd(it) }
    }

    /** The close icon leaves the screen the same way Back does. */
    fun onCloseClicked() = handleBack()

    override fun handleBack() {
        // Skips the ad and the navigation when the fragment is no longer attached.
        if (isAdded) {
            AnalyticsLogger.logAndShowAd(
                name = "scBrowserExplore_BACK",
                adType = AdType.INTERSTITIAL,
                callback = SuggestClickHandler(this@ImageSearchFragment, 1)
            )
        }
    }
}
