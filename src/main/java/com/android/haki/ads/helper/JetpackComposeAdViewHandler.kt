/*
 * Keeps forcing layout passes on the ad view's root for a short time after an ad is shown, but
 * only when the Compose flag in HakiConfig is on. onAdShown starts a coroutine job and onAdClosed
 * cancels it. The other callbacks do nothing.
 */
package com.android.haki.ads.helper

import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdSession
import com.android.haki.utils.createLifecycleViewScope
import app.talralix.config.HakiConfig
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Tự động call requestLayout() của rootView mỗi 50ms trong 5 giây sau khi ad được show
 */
class JetpackComposeAdViewHandler : AdLifecycleListener {
	/**
	 * Job from the latest onAdShown; it is set to null when the shown session has no view, and
	 * again by onAdClosed.
	 */
	private var showJob: Job? = null

	override fun onAdLoaded(session: AdSession) {}

	override fun onAdFailed(session: AdSession) {}

	override fun onAdClosed(session: AdSession) {
		showJob?.cancel()
		showJob = null
	}

	override fun onAdClicked(session: AdSession) {}

	override fun onAdShown(session: AdSession) {
		val adView = session.view
		if (!HakiConfig.haki_jetpack_compose_enabled) return

		showJob = if (adView != null) {
			adView.createLifecycleViewScope().launch {
				// There is a 50 ms delay before each pass, so the 5 second timeout allows about
				// 100 requestLayout calls before the loop stops.
				withTimeoutOrNull(5.seconds) {
					while (true) {
						delay(50)
						adView.rootView?.requestLayout()
					}
				}
			}
		} else null
	}

	override fun onAdImpression(session: AdSession) {}

	override fun onAdReset(session: AdSession) {}
}
