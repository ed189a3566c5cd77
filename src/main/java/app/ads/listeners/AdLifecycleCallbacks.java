/*
 * Defines one listener type that can be registered both as activity lifecycle callbacks and as a
 * lifecycle observer, and that also receives ad events. Every method has an empty default body, so
 * an implementer overrides only the hooks it needs. Ad events tied to a slot carry both the
 * Placement and the AdSession. Banner and native events carry only the AdSession. Separate hooks
 * report application attachment, ad configuration, and exceptions or throwables with an extra
 * Bundle.
 */
package app.ads.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.haki.HakiApplication;
import com.android.haki.ads.base.AdSession;

import app.ads.placement.Placement;

public interface AdLifecycleCallbacks extends Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /**
     * Unlike the other ad hooks, this one takes the HakiApplication and an ActivityEvent rather
     * than a Placement or AdSession.
     */
    default void onAdConfigured(HakiApplication hakiApplication, ActivityEvent activityEvent) {}

    default void onAdLoaded(Placement placement, AdSession adSession) {}

    default void onAdFailedToLoad(Placement placement, AdSession adSession) {}

    default void onAdShown(Placement placement, AdSession adSession) {}

    default void onAdImpression(Placement placement, AdSession adSession) {}

    default void onAdClicked(Placement placement, AdSession adSession) {}

    default void onAdClosed(Placement placement, AdSession adSession) {}

    default void onBannerLoaded(AdSession adSession) {}

    default void onBannerFailed(AdSession adSession) {}

    default void onBannerClicked(AdSession adSession) {}

    default void onBannerImpression(AdSession adSession) {}

    default void onBannerClosed(AdSession adSession) {}

    default void onNativeAdLoaded(AdSession adSession) {}

    default void onApplicationAttached(Application application) {}

    /**
     * Receives the Activity itself along with the event, whereas onStateChanged below gets only a
     * LifecycleOwner.
     */
    default void onActivityLifecycleEvent(Activity activity, Lifecycle.Event event) {}

    /**
     * Inherited from LifecycleEventObserver and declared again here so implementers see it alongside the activity
     * events.
     */
    @Override
    default void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {}

    /**
     * logException accepts only Exception while logThrowable accepts any Throwable, errors
     * included; both pass a String and a Bundle alongside it.
     */
    default void logException(String str, Exception exc, Bundle bundle) {}

    default void logThrowable(String str, Throwable th, Bundle bundle) {}

    /**
     * The Pre and Post callbacks are redeclared with empty bodies too, so an implementer overrides
     * only the events it needs.
     */
    @Override
    default void onActivityPreCreated(Activity activity, Bundle bundle) {}

    /**
     * The platform interface leaves onActivityCreated, Started, Resumed, Paused, Stopped,
     * SaveInstanceState and Destroyed abstract, so these default bodies are what let an
     * implementer skip them.
     */
    @Override
    default void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    default void onActivityPostCreated(Activity activity, Bundle bundle) {}

    @Override
    default void onActivityPreStarted(Activity activity) {}

    @Override
    default void onActivityStarted(Activity activity) {}

    @Override
    default void onActivityPostStarted(Activity activity) {}

    @Override
    default void onActivityPreResumed(Activity activity) {}

    @Override
    default void onActivityResumed(Activity activity) {}

    @Override
    default void onActivityPostResumed(Activity activity) {}

    @Override
    default void onActivityPrePaused(Activity activity) {}

    @Override
    default void onActivityPaused(Activity activity) {}

    @Override
    default void onActivityPostPaused(Activity activity) {}

    @Override
    default void onActivityPreStopped(Activity activity) {}

    @Override
    default void onActivityStopped(Activity activity) {}

    @Override
    default void onActivityPostStopped(Activity activity) {}

    @Override
    default void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    default void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    default void onActivityPreDestroyed(Activity activity) {}

    @Override
    default void onActivityDestroyed(Activity activity) {}

    @Override
    default void onActivityPostDestroyed(Activity activity) {}
}
