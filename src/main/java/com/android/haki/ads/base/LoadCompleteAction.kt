/*
 * Runs when an inline ad slot finishes loading. It fills the session with the request, HakiAdView
 * and listener, then either reports the failure or creates the network view and attaches it to the
 * HakiAdView. For native ads it also recycles the slot: immediately after a timeout, or on a
 * 15-second job after success, which a view callback cancels. onCompleted is called exactly once
 * on either path.
 */
package com.android.haki.ads.base

import android.app.Activity
import android.view.View
import visitors.attach
import com.android.haki.plugin.logDebugMessage
import com.android.haki.plugin.logInfoMessage
import com.android.haki.plugin.logVerboseMessage
import com.android.haki.view.AttachListener
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import views.addViewCallback

class LoadCompleteAction(
    val adapter: InlineAdBase,
    val request: HakiAdRequest,
    val adView: HakiAdView,
    val listener: AdLifecycleListener,
    val onCompleted: (AdSession) -> Unit,
    val activity: Activity,
    val slotRef: Ref.ObjectRef<AdSlot?>,
) : (Any?) -> Any {
    /**
     * p1 must be an AdSession; any other value throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        val session = p1 as AdSession

        logDebugMessage("Ad đã load xong", adapter.log)

        session.request = request
        session.view = adView
        session.listener.attach(listener)

        if (!session.loaded) {
            // Only a native timeout recycles the slot, with zero delay; other failures leave the
            // slot alone.
            if (session.error == ErrorCode.TIMEOUT && adapter.type().isNative) {
                adapter.recycleAdSlot(slotRef.element!!, 0.seconds)
            }

            logVerboseMessage("load ad thất bại, kết thúc tiến trình $session", adapter.log)
            logInfoMessage("load thất bại: ${session.error}", adapter.log)
            onCompleted(session)
        } else {
            // A loaded session must give a view; a null from createView throws
            // NullPointerException here.
            val adViewNetwork = adapter.createView(activity, session)!!

            // Hides the network view when its view callback fires.
            addViewCallback(adViewNetwork) {
                adViewNetwork.visibility = View.GONE
            }
            // The attach listener clears session.view, so the session stops referencing a view.
            adViewNetwork.addOnAttachStateChangeListener(
                AttachListener(1) { session.view = null }
            )

            if (adapter.type().isNative) {
                // Recycle job scheduled 15 seconds out, cancelled by a separate view callback on
                // the same network view.
                val reloadJob = adapter.recycleAdSlot(slotRef.element!!, 15.seconds)
                addViewCallback(adViewNetwork) {
                    reloadJob.cancel()
                }
            }

            adView.attachAdView(adViewNetwork)
            // The session is marked dismissed right after attaching, before onCompleted sees it.
            session.dismissed = true

            logDebugMessage("AdView đã được inflate và hiển thị lên UI $adViewNetwork", adapter.log)
            onCompleted(session)
        }
        return Unit
    }
}
