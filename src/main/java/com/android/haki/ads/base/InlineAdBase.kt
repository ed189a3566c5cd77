/*
 * Shared load path for ads shown inside a container view supplied by the caller. It first checks
 * the container and a live activity, and fails fast with an error session through onCompleted if
 * either check fails. Otherwise it starts collecting visibility and takes a ready preloaded slot
 * or creates one. While the slot loads it shows a shimmer placeholder, then waits on the slot
 * until loading completes or times out. Subclasses build the actual ad view through createView.
 */
package com.android.haki.ads.base

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.plugin.logDebugMessage
import com.android.haki.plugin.logInfoMessage
import com.android.haki.utils.createViewScope
import com.android.haki.utils.getActivity
import com.android.haki.utils.isActivityAlive
import com.android.haki.utils.launchCoroutine
import com.android.haki.view.ShimmerLayout
import app.ads.listeners.ActivityEvent
import kotlin.jvm.internal.Ref
import timber.log.Timber
import views.setupPlaceholder

abstract class InlineAdBase(unitId: String) : AdBase(unitId), AdSource {
    final override val log: Timber.Tree by LogTagDelegate("HakiInlineBase")

    abstract fun createView(
        activity: Activity,
        session: AdSession
    ): View?

    final override fun load(
        context: Context?,
        request: AdRequest2,
        listener: AdListener2,
        onCompleted: (AdSession) -> Unit,
    ) {
        // Without a container nothing can be shown, so the request ends at once with an error
        // session instead of loading.
        val adView = request.adView
        if (adView == null) {
            logInfoMessage("AdView is null, can't show ad", log)
            AdSession(this).apply {
                error = ErrorCode.SHOW_FAILED_NO_ADVIEW_CONTAINER
                this.request = request
            }.also(onCompleted)
            return
        }

        // Prefers the container's own activity, then the activity of the passed context, then the
        // currently tracked one.
        val activity = adView.context.getActivity()
            ?: context?.getActivity() ?: ActivityEvent.currentActivity()
        // A missing or dead activity ends the request with ACTIVITY_KILLED before any slot is
        // taken.
        if (activity == null || !activity.isActivityAlive) {
            logInfoMessage("activity đã bị huỷ,  không xử lí lần request này: $activity", log)
            AdSession(this).apply {
                error = ErrorCode.ACTIVITY_KILLED
                this.request = request
            }.also(onCompleted)
            return
        }

        // mainScope is null when the activity is not a LifecycleOwner.
        val mainScope = (activity as? LifecycleOwner)?.lifecycleScope
        adView.createViewScope(mainScope).launchCoroutine {
            collectAdVisibility(adView)
        }

        logDebugMessage(
            "show activity: $activity, request: $request, listener: $listener",
            log
        )

        // A polled slot is reused only if it is ready; otherwise a new slot is built for this
        // request.
        var slot = pollAdSlot()
        logDebugMessage("Lấy ra slot chứa ad load sẵn $slot", log)
        if (slot == null || !slot.isReady()) {
            logDebugMessage("slot load sẵn không hợp lệ, load ad mới. slot không hợp lệ: ($slot)", log)
            slot = AdSlot(this, request)
        }

        // The placeholder is shown only while the slot is still loading, no ad view is attached to
        // the container yet, and the request is not consumed.
        if (slot.isLoading.get() && adView.adView == null && !request.consumed) {
            // Rectangle and regular banners use fixed shimmer layouts, natives use the view's own layout
            val layout = when {
                type().isBannerRectangle -> 2131558530
                type().isBanner -> 2131558529
                else -> adView.nativeLayout
            }

            if (adView.adView == null) {
                adView.removeAllViews()
                val inflater = LayoutInflater.from(adView.context)
                val shimmerLayout = ShimmerLayout(adView.context).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    shimmerDuration = 2500L
                }
                // With attachToRoot true, inflate returns the shimmer root, so the placeholder
                // layout is added wrapped in the shimmer.
                val view = inflater.inflate(
                    layout,
                    shimmerLayout,
                    true
                )
                setupPlaceholder(view)
                adView.addView(view)
            }
        }

        logDebugMessage("Chờ Ad load xong hoặc timeout..", log)
        // The slot goes to the completion action inside a mutable reference, together with the
        // request, container, listener and activity.
        slot.awaitLoadCompleted(
            request.timeout,
            LoadCompleteAction(this, request, adView, listener, onCompleted, activity, Ref.ObjectRef<AdSlot?>().apply { element = slot })
        )

    }
}
