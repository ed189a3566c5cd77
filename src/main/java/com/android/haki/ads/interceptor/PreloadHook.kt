package com.android.haki.ads.interceptor

import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdVisitor
import com.android.haki.plugin.logDebugMessage

class PreloadHook(
	val reloader: AdReloadInterceptor,
	val kind: Int,
) : Function1<Any?, Unit> {
	override fun invoke(value: Any?) {
		when (kind) {
			// kind 0 expects an AdVisitor and any other kind expects an AdSession; a mismatched
			// value throws ClassCastException.
			0 -> invoke(value as AdVisitor)
			else -> invoke(value as AdSession)
		}
	}

	private fun invoke(visitor: AdVisitor) {
		// Swaps the visitor's show hook (onImpressionCallback) for a kind-1 hook, so the show event reaches the reload
		// step.
		visitor.onImpressionCallback = PreloadHook(reloader, 1)
	}

	private fun invoke(session: AdSession) {
		val adType = reloader.config.adType.value as AdType
		// Banner and empty ad types keep their current ad.
		if (!adType.isBanner && !adType.isEmpty) {
			logDebugMessage("Load sẵn preload ad mới cho ${reloader.config}", reloader.log)
			reloader.preload()
		}
	}
}
