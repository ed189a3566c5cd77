package com.android.haki

import android.app.Activity
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.utils.launchCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.C_2
import kotlinx.coroutines.L_2
import kotlinx.coroutines.p0_2
import kotlinx.coroutines.p_2

internal object PlacementLambda {
	operator fun invoke(
		jobRef: Ref.ObjectRef<p_2>,
		callback: Function1<AdSession, Unit>,
		activity: Activity
	): Function1<AdSession, Unit> {
			// jobRef.element is read on every call, not when the wrapper is built, so replacing it
			// later changes the check.
			return { session ->
				// A rewarded ad whose pending job has not finished yet is delivered from a coroutine
				if (!(jobRef.element as p0_2).a0() && session.hakiAd.type() == AdType.REWARDED) {
					launchCoroutine(C_2.c(L_2.a)) {
						awaitRewardedReady(jobRef, callback, session, activity)
					}
				} else {
					callback(session)
				}
			}
		}
}
