/*
 * Relays ad events, error logs and activity lifecycle callbacks to every observer in
 * ActivityEvent.observers. Besides that list, the methods share ActivityEvent.currentActivity,
 * watchedActivity, initialized and logger, and each state change is made before the fan-out. For
 * create, start, resume, pause, stop and destroy, onActivityLifecycleEvent first makes a full pass
 * over the observers with the generic event. A second pass then delivers the specific callback, so
 * every observer sees the generic event before any observer sees the specific one. An observer
 * that throws ends the pass, so observers after it in order miss that event.
 */
package app.ads.listeners

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.placement.Placement
import com.android.haki.HakiApplication
import com.android.haki.ads.base.AdSession

/**
 * Fans every ad, logging and lifecycle callback out to ActivityEvent.observers in iteration order.
 * Only a few callbacks also update ActivityEvent state.
 */
class LogObserverDispatcher : AdLifecycleCallbacks {

    /**
     * Shown, impression and close events are only forwarded, and no ActivityEvent field changes
     * when an ad appears or closes.
     */
    override fun onAdShown(placement: Placement?, session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onAdShown(placement, session)
        }
    }

    override fun onAdImpression(placement: Placement?, session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onAdImpression(placement, session)
        }
    }

    override fun onAdClosed(placement: Placement?, session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onAdClosed(placement, session)
        }
    }

    /**
     * Banner close, impression, failure, load and click events take no placement argument and
     * reach observers with the session alone.
     */
    override fun onBannerClosed(session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onBannerClosed(session)
        }
    }

    override fun onBannerImpression(session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onBannerImpression(session)
        }
    }

    /**
     * Load failures go to observers without the verbose log line that logException and
     * logThrowable write first.
     */
    override fun onAdFailedToLoad(placement: Placement?, session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onAdFailedToLoad(placement, session)
        }
    }

    override fun onBannerFailed(session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onBannerFailed(session)
        }
    }

    override fun onAdClicked(placement: Placement?, session: AdSession) {
        ActivityEvent.observers.forEach { it.onAdClicked(placement, session) }
    }

    override fun logException(name: String, throwable: Exception?, bundle: Bundle) {
        // Each event is logged verbosely before observers are called, so the log line appears even
        // if an observer throws.
        ActivityEvent.logger.v("onEventRecorded: $name - $throwable - $bundle")
        ActivityEvent.observers.forEach {
            it.logException(name, throwable, bundle)
        }
    }

    /**
     * Every parameter may be null, and the string template prints null for each one, so the log
     * line is still written before the observers run.
     */
    override fun logThrowable(name: String?, throwable: Throwable?, params: Bundle?) {
        ActivityEvent.logger.v("onLogged: $name - $throwable - $params")
        ActivityEvent.observers.forEach {
            it.logThrowable(name, throwable, params)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The generic lifecycle event goes to observers before the specific callback, on create,
        // start, resume, pause, stop and destroy.
        onActivityLifecycleEvent(activity, Lifecycle.Event.ON_CREATE)
        ActivityEvent.observers.forEach {
            it.onActivityCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // currentActivity is set before observers run, so they can read the started activity.
        // Pause and stop leave it unchanged.
        ActivityEvent.currentActivity = activity
        onActivityLifecycleEvent(activity, Lifecycle.Event.ON_START)
        ActivityEvent.observers.forEach {
            it.onActivityStarted(activity)
        }
    }

    /**
     * Resume assigns currentActivity again, so an activity that returns to the front without a new
     * start becomes current once more.
     */
    override fun onActivityResumed(activity: Activity) {
        ActivityEvent.currentActivity = activity
        onActivityLifecycleEvent(activity, Lifecycle.Event.ON_RESUME)
        ActivityEvent.observers.forEach { it.onActivityResumed(activity) }
    }

    /**
     * Pausing keeps currentActivity pointing at this activity. Observers of ON_PAUSE and
     * onActivityPaused still read it as current until another activity starts or resumes, or this
     * one is destroyed.
     */
    override fun onActivityPaused(activity: Activity) {
        onActivityLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE)
        ActivityEvent.observers.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        onActivityLifecycleEvent(activity, Lifecycle.Event.ON_STOP)
        ActivityEvent.observers.forEach { it.onActivityStopped(activity) }
    }

    /**
     * Saving state sends no generic lifecycle event, only the specific callback.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        ActivityEvent.observers.forEach {
            it.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The value is read once into a local, so the null check and the identity check see the
        // same reference.
        val currentTarget = ActivityEvent.currentActivity
        // Reference identity keeps a newer current activity from being cleared when an older one
        // is destroyed.
        if (currentTarget != null && currentTarget === activity) {
            ActivityEvent.currentActivity = null
        }
        // Called on the non-null activity, so a null watchedActivity just compares false.
        if (activity.equals(ActivityEvent.watchedActivity)) {
            ActivityEvent.watchedActivity = null
        }
        // Both references are cleared before observers hear about the destroy, so none of them
        // sees this activity as current or watched.
        onActivityLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY)
        ActivityEvent.observers.forEach {
            it.onActivityDestroyed(activity)
        }
    }

    /**
     * Owner state changes are forwarded as they come. They change no ActivityEvent field and do
     * not go through onActivityLifecycleEvent, so observers get them only here.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        ActivityEvent.observers.forEach {
            it.onStateChanged(source, event)
        }
    }

    override fun onApplicationAttached(application: Application) {
        // initialized is set before observers run, so they already see the application as
        // attached.
        ActivityEvent.initialized = true
        ActivityEvent.observers.forEach {
            it.onApplicationAttached(application)
        }
    }

    /**
     * Pre and post callbacks are only forwarded and send no generic lifecycle event.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityEvent.observers.forEach {
            it.onActivityPreCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityEvent.observers.forEach {
            it.onActivityPostCreated(activity, savedInstanceState)
        }
    }

    override fun onActivityPreStarted(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPreStarted(activity)
        }
    }

    override fun onActivityPostStarted(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPostStarted(activity)
        }
    }

    override fun onActivityPreResumed(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPreResumed(activity)
        }
    }

    override fun onActivityPostResumed(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPostResumed(activity)
        }
    }

    override fun onActivityPrePaused(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPrePaused(activity)
        }
    }

    override fun onActivityPostPaused(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPostPaused(activity)
        }
    }

    override fun onActivityPreStopped(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPreStopped(activity)
        }
    }

    override fun onActivityPostStopped(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPostStopped(activity)
        }
    }

    override fun onActivityPreSaveInstanceState(activity: Activity, outState: Bundle) {
        ActivityEvent.observers.forEach {
            it.onActivityPreSaveInstanceState(activity, outState)
        }
    }

    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
        ActivityEvent.observers.forEach {
            it.onActivityPostSaveInstanceState(activity, outState)
        }
    }

    override fun onActivityPreDestroyed(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPreDestroyed(activity)
        }
    }

    /**
     * The platform calls this after onActivityDestroyed, so by this point neither currentActivity
     * nor watchedActivity still refers to this activity.
     */
    override fun onActivityPostDestroyed(activity: Activity) {
        ActivityEvent.observers.forEach {
            it.onActivityPostDestroyed(activity)
        }
    }

    /**
     * The six lifecycle methods above call this, and any other caller can too. It only fans out,
     * and unlike onActivityStarted or onActivityResumed it sets no current activity.
     */
    override fun onActivityLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
        ActivityEvent.observers.forEach {
            it.onActivityLifecycleEvent(activity, event)
        }
    }

    /**
     * Loads keyed by placement pass a placement that may be null straight through, and native and
     * banner loads below pass only the session.
     */
    override fun onAdLoaded(placement: Placement?, session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onAdLoaded(placement, session)
        }
    }

    override fun onNativeAdLoaded(session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onNativeAdLoaded(session)
        }
    }

    override fun onBannerLoaded(session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onBannerLoaded(session)
        }
    }

    override fun onBannerClicked(session: AdSession) {
        ActivityEvent.observers.forEach {
            it.onBannerClicked(session)
        }
    }

    /**
     * The nullable application and the handler are both passed through unchanged. initialized is
     * left as it is, because in this class only onApplicationAttached sets it.
     */
    override fun onAdConfigured(application: HakiApplication?, handler: ActivityEvent) {
        ActivityEvent.observers.forEach {
            it.onAdConfigured(application, handler)
        }
    }
}
