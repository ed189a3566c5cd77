/*
 * Shared show flow for fullscreen ads. load() resolves a live activity, then rejects the request
 * when that activity is gone, when the shared adLock is held, or when this instance already has a
 * pending loading dialog. Otherwise it takes a ready preloaded slot or creates a new AdSlot,
 * optionally shows a loading dialog, and waits for the slot. ShowAdCallback continues the flow
 * once the wait ends. Each early rejection calls onCompleted with an AdSession that carries an
 * ErrorCode and the request.
 */
package com.android.haki.ads.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import clock.Timing
import com.android.haki.HakiAdManager
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.plugin.logDebugMessage
import com.android.haki.plugin.logDebugOn
import com.android.haki.plugin.logInfoMessage
import com.android.haki.utils.getActivity
import com.android.haki.utils.isActivityAlive
import com.android.haki.view.LoadingDialog
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import timber.log.Timber
import app.ads.listeners.ActivityEvent

abstract class FullscreenAdBase(unitId: String) : AdBase(unitId), AdProviderBase {

    companion object {
        /**
         * Lives in the companion, so one adLock is shared by every fullscreen ad in the process.
         *
         * Đảm bảo 1 lần chỉ show 1 quảng cáo
         */
        val adLock = AdLock()
    }

    final override val log: Timber.Tree by LogTagDelegate("HakiFullscreenBase")

    /**
     * Alias for this instance, passed to each AdSession that load creates.
     */
    val self = this

    /**
     * Per-instance state: the pending loading dialog and a monotonic start mark, which load resets
     * just before waiting.
     */
    val timing = Timing().apply { startMark = TimeSource.Monotonic.markNow() }

    /**
     * Implemented by each network adapter to present the loaded ad for a given session.
     */
    abstract fun showAd(activity: Activity, session: AdSession)

    final override fun load(
        context: Context?,
        request: HakiAdRequest,
        listener: AdLifecycleListener,
        onCompleted: (AdSession) -> Unit,
    ) {
        // Prefer the activity behind the caller's context; otherwise fall back to the activity
        // ActivityEvent reports as current.
        val activity = context?.getActivity()
            ?: ActivityEvent.currentActivity()

        log.logDebugOn("show activity: $activity, request: $request, listener: $listener")
        // Without a live activity nothing is loaded; the caller gets ACTIVITY_KILLED at once.
        if (activity == null || !activity.isActivityAlive) {
            logInfoMessage("activity đã bị huỷ,  không xử lí lần request này: $activity", log)

            onCompleted(AdSession(self).apply {
                error = ErrorCode.ACTIVITY_KILLED
                this.request = request
            })
            return
        }

        // The shared lock is taken on impression by ShowFlowAction, so while any fullscreen ad is
        // showing, this request ends with SHOW_IGNORED_BY_OTHER.
        if (adLock.get()) {
            logDebugMessage("đang có 1 ad khác đang show, không xử lí lần request này", log)
            onCompleted(AdSession(self).apply {
                error = ErrorCode.SHOW_IGNORED_BY_OTHER
                this.request = request
            })
            return
        }

        // A non-null dialog means this instance already has a show waiting for its slot, so the
        // request gets the same error code.
        if (timing.dialog != null) {
            logDebugMessage("đang có 1 ad khác chuẩn bị show, không xử lí lần request này", log)
            onCompleted(AdSession(self).apply {
                error = ErrorCode.SHOW_IGNORED_BY_OTHER
                this.request = request
            })
            return
        }

        val slotRef = Ref.ObjectRef<AdSlot?>()
        // For example, a null poll, or a polled slot whose isReady() is false, leads to a fresh
        // AdSlot built from this request; an unready polled slot is simply dropped here.
        val readySlot = pollAdSlot()
        slotRef.element = readySlot
        if (readySlot == null || !readySlot.isReady()) {
            logInfoMessage("show(): slot load sẵn không hợp lệ, load ad mới. slot không hợp lệ: (${slotRef.element})", log)
            slotRef.element = AdSlot(this, request)
        }

        // A dialog is created only when the request asks for UseDefaultOption; any other value
        // shows none.
        val dialog = when (request.dialog) {
            UseDefaultOption.INSTANCE -> LoadingDialog(activity)
            else -> null
        }

        // Stored before show(), so later calls are rejected by the dialog check above even if
        // showing throws.
        timing.dialog = dialog
        if (dialog != null) {
            try {
                dialog.show()
            } catch (e: Throwable) {
                if (HakiAdManager.isEnabled) {
                    Toast.makeText(AnalyticsLogger.appContext(), e.message, Toast.LENGTH_SHORT).show()
                }
                val message = "runFaulty $timing"
                val bundle = Bundle()
                val report = "$message $bundle"
                FirebaseCrashlytics.getInstance().log(report)
                Timber.v(report)
                Timber.e(e, message)
                FirebaseCrashlytics.getInstance().recordException(e)
                for (faultListener in AnalyticsLogger.subscribers) {
                    faultListener.logThrowable(message, e, bundle)
                }
            }
        }
        // Restarts the mark, so elapsed time is measured from the start of the wait rather than
        // from construction.
        timing.startMark = TimeSource.Monotonic.markNow()
        // The slot is awaited for up to request.timeout; ShowAdCallback then receives the slot
        // holder, request, listener, onCompleted and activity.
        logInfoMessage("show(): Chờ slot load xong", log)
        (slotRef.element as AdSlot).awaitLoadCompleted(
            request.timeout,
            ShowAdCallback(slotRef, this, request, listener, onCompleted, activity)
        )
    }
}
