/*
 * Runs after an ad unit finishes. It takes the request's own fallback, or else the unit's, clears
 * the request's fallback and resets its timeout. It then either loads that fallback with the same
 * request, listener and callback, or completes with the session.
 */
package com.android.haki.ads.interceptor

import android.content.Context
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.plugin.logDebugOn
import app.talralix.config.HakiConfig
import mediation.FallbackAdUnit

class ShowRequestHandler(
    private val request: AdRequest2,
    private val fallbackUnit: FallbackAdUnit,
    private val context: Context?,
    private val listener: AdLifecycleListener,
    private val onCompleted: (AdSession) -> Unit
) : (AdSession) -> Unit {

    override fun invoke(session: AdSession) {
        // An interceptor fallback is replaced by its getRootAd() result, so the fallback load
        // starts at the head of that chain.
        val fallback = (request.fallback ?: fallbackUnit.fallback).let {
            if (it is AbstractAdInterceptor) it.getRootAd() else it
        }.also {
            // đã sử dụng fallback → reset về null
            request.fallback = null
        }

        request.timeout = HakiConfig.haki_timeout

        val unit = fallbackUnit.unit
        val activity = context

        // Fallback runs only if one exists, the session was not dismissed and the remote switch is
        // on; otherwise the session completes directly.
        if (fallback != null && !session.dismissed && HakiConfig.haki_fallback_enabled) {
            fallbackUnit.getLogger().logDebugOn(
                "show-fallback unit: $unit fallback: ${fallbackUnit.fallback} activity: $activity request: $request listener: $listener"
            )
            request.consumed = true
            fallback.load(activity, request, listener, onCompleted)
        } else {
            fallbackUnit.getLogger().logDebugOn(
                "show-finished unit: $unit fallback: ${fallbackUnit.fallback} activity: $activity request: $request listener: $listener"
            )
            onCompleted(session)
        }
    }
}
