/*
 * Relays each lifecycle callback of one placement to the app-wide ActivityEvent listener, passing
 * the placement's config and the session, and logs each relay through the interceptor's logger.
 * The mapping is: loaded goes to onDismissed, closed to onShown, reset to onRewarded and shown to
 * onPaid. Failed and clicked go to their like-named handlers. Impressions are not relayed.
 */
package com.android.haki.ads.interceptor

import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdSession
import com.android.haki.plugin.logDebugMessage
import app.ads.listeners.ActivityEvent

/**
 * Reads config and log from the interceptor on each call instead of keeping its own copies.
 */
class PlacementEventListener(
    private val placement: PlacementEventInterceptor
) : AdLifecycleListener {
    override fun onAdFailed(session: AdSession) {
        logDebugMessage(
            "Thông báo toàn app ad dismissed tại placement ${placement.config.placementId}. Ad: $session",
            placement.log
        )
        ActivityEvent.listener.onFailed(placement.config, session)
    }

    override fun onAdLoaded(session: AdSession) {
        logDebugMessage(
            "Thông báo toàn app ad showed failed tại placement ${placement.config.placementId}. Error: $session",
            placement.log
        )
        // The log text and the handler differ; only the ActivityEvent call decides what listeners
        // receive.
        ActivityEvent.listener.onDismissed(placement.config, session)
    }

    override fun onAdClosed(session: AdSession) {
        logDebugMessage(
            "Thông báo toàn app ad showed tại placement ${placement.config.placementId}. Result: $session",
            placement.log
        )
        ActivityEvent.listener.onShown(placement.config, session)
    }

    override fun onAdClicked(session: AdSession) {
        logDebugMessage(
            "Thông báo toàn app ad clicked tại placement ${placement.config.placementId}. Ad: $session",
            placement.log
        )
        ActivityEvent.listener.onClicked(placement.config, session)
    }

    override fun onAdReset(session: AdSession) {
        logDebugMessage(
            "Thông báo toàn app ad rewarded tại placement ${placement.config.placementId}. Reward: $session",
            placement.log
        )
        ActivityEvent.listener.onRewarded(placement.config, session)
    }

    override fun onAdShown(session: AdSession) {
        logDebugMessage(
            "Thông báo toàn app ad paid tại placement ${placement.config.placementId}. Revenue: $session",
            placement.log
        )
        ActivityEvent.listener.onPaid(placement.config, session)
    }

    override fun onAdImpression(session: AdSession) {

    }
}
