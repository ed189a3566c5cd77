package com.example.dr1_draw_sketch.worker

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.ads.listeners.ActivityEvent
import app.ads.listeners.AdLifecycleCallbacks
import app.talralix.config.AdUnitDefaults
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdResult
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd
import com.android.haki.ads.base.Network
import com.android.haki.ads.base.showAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import core.AppContextHolder
import events.EventBuilder
import timber.log.Timber

/**
 * One entry point for analytics: every event goes to Firebase Analytics and to the subscribers.
 * An event named after an ad placement, given an ad type, shows that placement's ad first and
 * calls back with the ad result; without an ad type the callback runs at once with an empty result.
 */
object AnalyticsLogger {

    /** Receive every logged event (the ad lifecycle dispatcher registers here at start-up). */
    @JvmField
    val subscribers = ArrayList<AdLifecycleCallbacks>()

    @JvmStatic
    fun appContext(): Context = AppContextHolder.context

    @JvmStatic
    fun application(): Application = AppContextHolder.getApplication()

    @JvmStatic
    fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** The mediation used when a placement names none. */
    @JvmStatic
    fun defaultNetwork(): Network = AdUnitDefaults.haki_mediation

    /** Sends one event with its parameters to Firebase Analytics and the subscribers. */
    @JvmStatic
    fun logEvent(name: String, adType: AdType?, bundle: Bundle) {
        Timber.v("logEvent: $name $adType $bundle")
        FirebaseAnalytics.getInstance(appContext()).logEvent(name, bundle)
        for (subscriber in subscribers) {
            subscriber.logException(name, null, bundle)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, adType: AdType? = null, callback: (AdResult) -> Any? = {}) =
        logEvent(name, adType, null, callback)

    /**
     * Logs the event with the parameters params fills in, then shows the placement's ad of adType
     * (none when null) and hands its result to callback.
     */
    @JvmStatic
    fun logEvent(
        name: String,
        adType: AdType? = null,
        params: (EventBuilder.() -> Any?)?,
        callback: (AdResult) -> Any?
    ) {
        val builder = EventBuilder()
        params?.invoke(builder)
        logEvent(name, adType, builder.bundle)
        val activity = ActivityEvent.currentActivity()
        val provider = if (adType == null) EmptyAd() else HakiAdManager.createAd(name, adType)
        provider.showAd(activity, callback = { callback(it) })
    }

    /** Records a caught exception with Crashlytics and tells the subscribers. */
    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
        FirebaseCrashlytics.getInstance().recordException(throwable)
        for (subscriber in subscribers) {
            subscriber.logThrowable(throwable.message, throwable, null)
        }
    }

    /** Logs the screen_view event for a screen. */
    @JvmStatic
    fun logScreen(screenName: String) {
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, null, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenName)
        })
    }

    /*
     * The names below stand for the same call as logEvent. As with logEvent, three arguments are
     * (name, adType, callback) and four are (name, adType, params, callback).
     */

    @JvmStatic
    @JvmOverloads
    fun trackClick(name: String, adType: AdType? = null, action: (AdResult) -> Any? = {}) =
        logEvent(name, adType, null, action)

    @JvmStatic
    fun trackClick(
        name: String,
        adType: AdType? = null,
        builder: (EventBuilder.() -> Any?)?,
        action: (AdResult) -> Any?
    ) = logEvent(name, adType, builder, action)

    @JvmStatic
    @JvmOverloads
    fun logAdEvent(name: String, adType: AdType? = null, callback: (AdResult) -> Any? = {}) =
        logEvent(name, adType, null, callback)

    @JvmStatic
    fun logAdEvent(
        name: String,
        adType: AdType? = null,
        params: (EventBuilder.() -> Any?)?,
        callback: (AdResult) -> Any?
    ) = logEvent(name, adType, params, callback)

    @JvmStatic
    @JvmOverloads
    fun showAd(name: String, adType: AdType? = null, callback: (AdResult) -> Any? = {}) =
        logEvent(name, adType, null, callback)

    @JvmStatic
    fun showAd(
        name: String,
        adType: AdType? = null,
        params: (EventBuilder.() -> Any?)?,
        callback: (AdResult) -> Any?
    ) = logEvent(name, adType, params, callback)

    @JvmStatic
    fun showAdWithAction(
        name: String,
        adType: AdType?,
        params: (EventBuilder.() -> Any?)?,
        action: (AdResult) -> Any?
    ) = logEvent(name, adType, params, action)

    @JvmStatic
    @JvmOverloads
    fun logAndShowAd(name: String, adType: AdType? = null, callback: (AdResult) -> Any? = {}) =
        logEvent(name, adType, null, callback)

    @JvmStatic
    fun trackClickWithAd(
        nameRealAds: String,
        adType: AdType?,
        nameAnalyticsClick: (EventBuilder.() -> Any?)?,
        action: (AdResult) -> Any?
    ) = logEvent(nameRealAds, adType, nameAnalyticsClick, action)
}
