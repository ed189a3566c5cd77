/*
 * A placeholder ad that is also an Exception, so a disabled ad can carry its reason as the
 * message. Loading never fetches anything. It builds a finished session that holds itself and,
 * when a context exists, a hidden view. It then fires the impression, closed, loaded and reset
 * callbacks in that order before onCompleted.
 */
package com.android.haki.ads.base

import android.content.Context
import android.view.View
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

open class EmptyAd(message: String? = "Empty Ad") : Exception(message), AdProviderBase, AdSource {
    final override fun load(
        context: Context?,
        request: AdRequest2,
        listener: AdListener2,
        onCompleted: (AdSession) -> Unit
    ) {
        AdSession(this, listener).apply {
            adObject = this@EmptyAd
            this.request = request
            // The view stays null when no context is given.
            view = context?.let { VisibleAdView(it).apply { visibility = View.GONE } }
            result = "Empty Ad"
        }.also {
            listener.onAdImpression(it)
            listener.onAdClosed(it)
            listener.onAdLoaded(it)
            listener.onAdReset(it)
            onCompleted.invoke(it)
        }
    }

    override fun type(): AdType = AdType.EMPTY

    override fun getAdUnitId(): String = ""
    final override fun getNetwork(): Network = AnalyticsLogger.defaultNetwork()

    final override fun preload() {
    }

    /**
     * The subclasses add nothing but the message.
     */
    class LocalDisabled(message: String?) : EmptyAd(message)

    class RemoteDisabled(message: String?) : EmptyAd(message)

    class PlacementDisabled(message: String?) : EmptyAd(message)
}
