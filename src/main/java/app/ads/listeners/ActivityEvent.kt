package app.ads.listeners

import android.app.Activity
import app.ads.placement.Placement
import com.android.haki.ads.base.AdSession
import com.android.haki.plugin.LogTagDelegate
import timber.log.Timber

/**
 * The app-wide event bus: registered observers hear every activity, lifecycle and ad event
 * through [dispatcher]; it also keeps the activities the ad code shows on.
 */
object ActivityEvent {
    val logger: Timber.Tree by LogTagDelegate("HakiActivityEvent")

    val observers = mutableListOf<AdLifecycleCallbacks>()

    val dispatcher = LogObserverDispatcher()

    /** Set on start and resume, cleared when that activity is destroyed. */
    var currentActivity: Activity? = null

    /** Set by the owner of a screen it waits on; cleared when that activity is destroyed. */
    var watchedActivity: Activity? = null

    /** True once the application is attached (HakiInitializer). */
    var initialized = false

    /** The started activity, unless it is finishing or destroyed. */
    fun currentActivity(): Activity? = currentActivity?.takeIf { !it.isFinishing && !it.isDestroyed }

    /** The last started activity, alive or not. */
    fun lastActivity(): Activity? = currentActivity

    /** The foreground activity, if it is still alive. */
    val resumedActivity: Activity? get() = currentActivity()

    fun register(callbacks: AdLifecycleCallbacks) {
        if (callbacks !in observers) observers.add(callbacks)
    }

    /** Placement ad events, passed on to every observer. */
    val listener = PlacementListener()

    class PlacementListener {
        fun onFailed(placement: Placement, session: AdSession) = dispatcher.onAdFailedToLoad(placement, session)

        fun onDismissed(placement: Placement, session: AdSession) = dispatcher.onAdClosed(placement, session)

        fun onShown(placement: Placement, session: AdSession) = dispatcher.onAdShown(placement, session)

        fun onClicked(placement: Placement, session: AdSession) = dispatcher.onAdClicked(placement, session)

        fun onRewarded(placement: Placement, session: AdSession) {
            logger.v("onRewarded: ${placement.placementId} - $session")
        }

        fun onPaid(placement: Placement, session: AdSession) = dispatcher.onAdImpression(placement, session)
    }
}
