package com.android.haki.ads.base

/**
 * Null visitors are skipped; each event reaches every visitor in order before the matching
 * callback runs.
 */
class AdVisitor(vararg var visitors: AdLifecycleListener?) : AdLifecycleListener {
    val sessions = mutableListOf<AdSession>()
    var onDismissedCallback: ((AdSession) -> Unit)? = null
    var onShownCallback: ((AdSession) -> Unit)? = null
    var onFailedCallback: ((AdSession) -> Unit)? = null
    var onImpressionCallback: ((AdSession) -> Unit)? = null

    override fun onAdLoaded(session: AdSession) {
        visitors.forEach { it?.onAdLoaded(session) }
        // Networks report onAdLoaded when the ad is dismissed (FullScreenCallback).
        onDismissedCallback?.invoke(session)
    }

    override fun onAdFailed(session: AdSession) {
        visitors.forEach { it?.onAdFailed(session) }
        onFailedCallback?.invoke(session)
    }

    override fun onAdShown(session: AdSession) {
        visitors.forEach { it?.onAdShown(session) }
    }

    override fun onAdClicked(session: AdSession) {
        visitors.forEach { it?.onAdClicked(session) }
    }

    override fun onAdClosed(session: AdSession) {
        visitors.forEach { it?.onAdClosed(session) }
        // Close fires onImpressionCallback, which ShowAdCallback uses to end the show flow.
        onImpressionCallback?.invoke(session)
    }

    override fun onAdImpression(session: AdSession) {
        // Networks report the end of a load as onAdImpression; AdSlot hooks its load completion
        // on onShownCallback. Only these are recorded, and before any visitor runs.
        sessions.add(session)
        visitors.forEach { it?.onAdImpression(session) }
        onShownCallback?.invoke(session)
    }

    override fun onAdReset(session: AdSession) {
        visitors.forEach { it?.onAdReset(session) }
    }

    override fun toString(): String {
        return "AdVisitor(visitors=${visitors.toList()})"
    }
}
