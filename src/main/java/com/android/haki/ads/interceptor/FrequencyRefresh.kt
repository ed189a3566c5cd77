/*
 * Suspending loop that reloads an ad at a set interval. It logs the start, then calls the
 * interceptor's load on the main thread after each wait, ignoring the result.
 */
package com.android.haki.ads.interceptor

import android.content.Context
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdRequest2
import com.android.haki.plugin.logInfoMessage
import com.android.haki.utils.withMainThread
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.refreshInline(
	interceptor: FrequencyInterceptor,
	durationMs: Ref.LongRef,
	context: Context?,
	request: AdRequest2,
	listener: AdLifecycleListener,
) {
	val placementId = interceptor.config.placementId
	logInfoMessage(
		"Bắt đầu refresh $placementId mỗi (${durationMs.element} / lần) - ${interceptor.ad}",
		interceptor.log,
	)
	for (i in 0 until Int.MAX_VALUE) {
		// The interval is read from the shared LongRef on each pass, so a change takes effect at
		// the next wait. Cancelling the coroutine makes delay throw, which ends the loop.
		delay(durationMs.element)
		withMainThread {
			interceptor.load(context, request, listener) {}
		}
	}
}
