package app.ads.listeners;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.s_2;
import androidx.lifecycle.v_2;

import com.android.haki.HakiApplication;
import com.android.haki.ads.base.AdSession;

import app.ads.placement.Placement;

/**
 * Joins the activity lifecycle callbacks with ad events, so one registered object hears both the
 * screens and the ads shown on them.
 */
public interface AdLifecycleCallbacks extends Application.ActivityLifecycleCallbacks, s_2 {
    void onAdConfigured(HakiApplication hakiApplication, ActivityEvent activityEvent);

    /**
     * Full-screen ad events carry the placement; banner and native events below carry only the
     * session.
     */
    void onAdLoaded(Placement placement, AdSession adSession);

    void onAdFailedToLoad(Placement placement, AdSession adSession);

    void onAdShown(Placement placement, AdSession adSession);

    void onAdImpression(Placement placement, AdSession adSession);

    void onAdClicked(Placement placement, AdSession adSession);

    void onAdClosed(Placement placement, AdSession adSession);

    void onBannerLoaded(AdSession adSession);

    void onBannerFailed(AdSession adSession);

    void onBannerClicked(AdSession adSession);

    void onBannerImpression(AdSession adSession);

    void onBannerClosed(AdSession adSession);

    void onNativeAdLoaded(AdSession adSession);

    void attach(Application application);

    void onActivityLifecycleEvent(Activity activity, Lifecycle.Event event);

    /**
     * Inherited from s_2 and declared again here so implementers see it alongside the activity
     * events.
     */
    @Override
    void a(v_2 owner, Lifecycle.Event event);

    /**
     * Two logging entry points: one for Exception and one for any Throwable.
     */
    void logException(String str, Exception exc, Bundle bundle);

    void logThrowable(String str, Throwable th, Bundle bundle);

    /**
     * The Pre and Post callbacks are redeclared without bodies, so every implementer must define
     * all of them.
     */
    @Override
    void onActivityPreCreated(Activity activity, Bundle bundle);

    @Override
    void onActivityCreated(Activity activity, Bundle bundle);

    @Override
    void onActivityPostCreated(Activity activity, Bundle bundle);

    @Override
    void onActivityPreStarted(Activity activity);

    @Override
    void onActivityStarted(Activity activity);

    @Override
    void onActivityPostStarted(Activity activity);

    @Override
    void onActivityPreResumed(Activity activity);

    @Override
    void onActivityResumed(Activity activity);

    @Override
    void onActivityPostResumed(Activity activity);

    @Override
    void onActivityPrePaused(Activity activity);

    @Override
    void onActivityPaused(Activity activity);

    @Override
    void onActivityPostPaused(Activity activity);

    @Override
    void onActivityPreStopped(Activity activity);

    @Override
    void onActivityStopped(Activity activity);

    @Override
    void onActivityPostStopped(Activity activity);

    @Override
    void onActivityPreSaveInstanceState(Activity activity, Bundle bundle);

    @Override
    void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    @Override
    void onActivityPostSaveInstanceState(Activity activity, Bundle bundle);

    @Override
    void onActivityPreDestroyed(Activity activity);

    @Override
    void onActivityDestroyed(Activity activity);

    @Override
    void onActivityPostDestroyed(Activity activity);
}
