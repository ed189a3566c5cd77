/*
 * Continues a fullscreen show once the slot's load finishes or the wait times out. It tags the
 * session with the request and attaches a listener chain that runs ShowFlowAction. A failed load
 * finishes the timing and ends the flow through onDismissCallback. A loaded one shows the ad once
 * the loading dialog has been up long enough. The slot is held in a Ref.ObjectRef shared with the
 * caller.
 */
package com.android.haki.ads.base

import visitors.attach
import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.haki.plugin.logDebugMessage
import com.android.haki.plugin.logInfoMessage
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

class ShowAdCallback(
    private val slot: Ref.ObjectRef<AdSlot?>,
    private val owner: FullscreenAdBase,
    private val request: AdRequest,
    private val visitor: AdLifecycleListener,
    private val onDismissCallback: (AdSession) -> Unit,
    private val activity: Activity,
) : (AdSession) -> Unit {
    override fun invoke(result: AdSession) {
        logInfoMessage("show(): load xong, tiếp tục chờ dialog hiện đủ thời gian, slot: ${slot.element} -> $result", owner.log)
        result.request = request
        // ShowFlowAction holds the show lock while the ad is up and ends the flow when it is
        // dismissed or fails to show.
        val visitorChain = AdVisitor(visitor).apply {
            ShowFlowAction(activity, onDismissCallback, result)(this)
        }
        result.listener.attach(visitorChain)
        val timing = owner.timing
        if (!result.loaded) {
            logDebugMessage("load ad thất bại, kết thúc tiến trình $result", owner.log)
            logInfoMessage("load thất bại: ${result.error}", owner.log)
            // A timed-out wait may leave the slot still loading, so it goes straight back to the
            // pool for later use.
            if (result.error === ErrorCode.TIMEOUT) owner.recycleAdSlot(slot.element!!, 0.seconds)
            timing.finish()
            onDismissCallback(result)
        } else {
            val completeScript = { timing.finish(); owner.showAd(activity, result) }
            // Keep the loading dialog visible for at least 400 ms
            val required = if (timing.dialog != null) maxOf(400L - timing.startMark.elapsedNow().inWholeMilliseconds, 0L) else 0L
            if (required > 0L) Handler(Looper.getMainLooper()).postDelayed({ completeScript.invoke() }, required)
            else completeScript.invoke()
        }
    }
}
