package com.android.haki.ads.interceptor

import com.android.haki.ads.base.AdSession
import com.android.haki.utils.isActivityAlive
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.android.gms.ads.AdActivity
import app.ads.listeners.ActivityEvent

internal fun AdGuardInterceptor.runAdGuardShow(session: AdSession) {
	// Kiểm tra cả activity quảng cáo đang hiển thị (AdMob / AppLovin) lẫn view của ad
	val activity = ActivityEvent.resumedActivity
		?.takeIf { !it.isFinishing && !it.isDestroyed }
	// Only AdMob and AppLovin fullscreen activities are inspected; any other activity leaves just
	// the session view check.
	val adActivity = when (activity) {
		is AdActivity -> activity
		is AppLovinFullscreenActivity -> activity
		else -> null
	}
	if (adActivity != null && adActivity.isActivityAlive) {
		detectTestAd(adActivity.window.decorView.rootView)
	}
	detectTestAd(session.view)
}
