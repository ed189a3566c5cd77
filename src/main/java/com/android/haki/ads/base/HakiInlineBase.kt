package com.android.haki.ads.base

import android.view.View
import com.android.haki.utils.withMainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Keeps the ad view invisible while the ad lock reports an ad being shown
internal suspend fun CoroutineScope.collectAdVisibility(adView: HakiAdView) {
    // collectLatest drops a pending update when a newer state arrives, so only the latest state is
    // applied.
    FullscreenAdBase.adLock.state.collectLatest { isShowingAd ->
        withMainThread { adView.visibility = if (isShowingAd) View.INVISIBLE else View.VISIBLE }
    }
}
