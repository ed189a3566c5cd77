/*
 * Wraps ad loading for debugging. Once HakiEnvironment is initialized, each completed load is
 * logged with its placement id before the result is passed on; before that, loads are forwarded
 * unchanged. showDebugMessage shows a toast and logs only for views that are VisibleAdView.
 */
package com.android.haki.ads.interceptor

import android.content.Context
import android.view.View
import android.widget.Toast
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.VisibleAdView
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.plugin.logDebugMessage
import app.talralix.config.HakiEnvironment
import app.ads.placement.Placement
import timber.log.Timber

/**
 * Interceptor hỗ trợ debug quảng cáo
 */
class DebugInterceptor(config: Placement, nextAdGuards: FrequencyInterceptor) :
	AbstractAdInterceptor(config, nextAdGuards) {
	private val logDelegate = LogTagDelegate("DebugInterceptor")
	override val log: Timber.Tree by logDelegate

	override fun load(
		context: Context?,
		request: AdRequest2,
		listener: AdLifecycleListener,
		onCompleted: (AdSession) -> Unit,
	) {
		// Before initialization the caller's onCompleted is passed straight through, so no log
		// line is written.
		if (!HakiEnvironment.initialized.get()) {
			super.load(context, request, listener, onCompleted)
			return
		}
		super.load(context, request, listener) { result ->
			logDebugMessage("Load xong ${config.placementId}: $result", log)
			onCompleted(result)
		}
	}

	/** Hiển thị [message] cho quảng cáo */
	fun View.showDebugMessage(message: String) {
		if (this is VisibleAdView) {
			// Posting puts the toast on the view's message queue, which runs on the main thread.
			post {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
				logDebugMessage(message, log)
			}
		}
	}
}
