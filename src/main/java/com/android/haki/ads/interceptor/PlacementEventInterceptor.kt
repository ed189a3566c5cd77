/*
 * Adds a PlacementEventListener as a visitor on the listener for every load, so lifecycle
 * callbacks at this placement reach the app-wide ActivityEvent listener; the empty block adds no
 * other hooks.
 */
package com.android.haki.ads.interceptor

import android.content.Context
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.plugin.LogTagDelegate
import app.ads.placement.Placement
import timber.log.Timber
import visitors.addVisitor

/**
 * thông báo các sự kiện cho ad toàn app
 */
class PlacementEventInterceptor(placement: Placement, ad: AdProvider) : AbstractAdInterceptor(placement, ad) {
    /**
     * PlacementEventListener also writes its relay logs through this tree.
     */
    override val log: Timber.Tree by LogTagDelegate("PlacementEventInterceptor")

    override fun load(
        activity: Context?,
        request: AdRequest2,
        listener: AdLifecycleListener,
        onCompleted: (AdSession) -> Unit
    ) {
        super.load(
            activity, request,
            listener.addVisitor(
                PlacementEventListener(this),

                block = {}
            ), onCompleted)
    }
}
