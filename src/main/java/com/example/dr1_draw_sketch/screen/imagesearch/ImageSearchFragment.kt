package com.example.dr1_draw_sketch.screen.imagesearch

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.haki.Tracker
import com.android.haki.ads.base.AdType
import com.example.dr1_draw_sketch.base.BaseFragment
import com.example.dr1_draw_sketch.constant.HomeImageSearch
import com.example.dr1_draw_sketch.databinding.FragmentImageSearchBinding
import com.example.dr1_draw_sketch.screen.explore.ExploreCallbacks
import com.example.dr1_draw_sketch.worker.logAndShowAd
import com.google.gson.Gson
import com.xiaofeng.flowlayoutmanager.Alignment
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager
import app.settings.RemoteSettings
import app.listeners.DispatchClickListener
import unnamed.MixedListAdapter

class ImageSearchFragment : BaseFragment<FragmentImageSearchBinding>() {

    val homeImageSearch: HomeImageSearch = Gson().fromJson(RemoteSettings.browserImageSearch, HomeImageSearch::class.java)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageSearchBinding {
        return FragmentImageSearchBinding::inflate
    }

    override fun onViewReady() {
        Tracker.logScreen("scBrowserExplore")

        binding?.apply {

            icon.setOnClickListener(DispatchClickListener(this@ImageSearchFragment, 13))

            val searchClickListener = FindClickListener(this, this@ImageSearchFragment)

            container.setOnClickListener(searchClickListener)

        }
        binding?.list?.apply {
            layoutManager = FlowLayoutManager().apply {
                isAutoMeasureEnabled = true
                setAlignment(Alignment.LEFT)
            }
            adapter = MixedListAdapter(homeImageSearch.keywords, SuggestClickHandler(this@ImageSearchFragment, 0))
        }

        binding?.adView?.let { it.showAd(callback = ExploreCallbacks(13)) }
    }

    override fun handleBack() {
        if (isAdded) {
            logAndShowAd(
                eventName = "scBrowserExplore_BACK",
                adType = AdType.INTERSTITIAL,
                callbacks = SuggestClickHandler(this@ImageSearchFragment, 1)
            )
        }
    }
}
