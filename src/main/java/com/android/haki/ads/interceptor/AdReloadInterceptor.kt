package com.android.haki.ads.interceptor

import android.content.Context
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdRequest2
import com.android.haki.ads.base.AdSession
import com.android.haki.plugin.LogTagDelegate
import app.ads.placement.Placement
import timber.log.Timber
import visitors.addVisitor

/**
 * load wraps the listener with a PreloadHook visitor before delegating, so every load it handles
 * gets the reload-after-show hook.
 */
class AdReloadInterceptor(config: Placement, adGuard: PlacementEventInterceptor) :
	AbstractAdInterceptor(config, adGuard) {
	private val logDelegate = LogTagDelegate("AdReloadInterceptor")
	override val log: Timber.Tree by logDelegate

	/**
	 * Thêm visitor để load sẵn ad mới sau khi ad được show (trừ banner và ad rỗng)
	 */
	override fun load(
		context: Context?,
		request: AdRequest2,
		listener: AdLifecycleListener,
		onCompleted: (AdSession) -> Unit,
	) = super.load(context, request, listener.addVisitor(block = PreloadHook(this, 0)), onCompleted)
}
