/*
 * Wraps an ad-session callback so that a rewarded session arriving while a pending Job is
 * unfinished goes to placement3Block on a Default-dispatcher coroutine; any other session reaches
 * the callback directly on the calling thread.
 */
package com.android.haki

import android.app.Activity
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.AdType
import com.android.haki.utils.launchCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal object PlacementLambda {
	operator fun invoke(
		jobRef: Ref.ObjectRef<Any?>,
		callback: Function1<AdSession, Unit>,
		activity: Activity
	): Function1<AdSession, Unit> {
			// jobRef is read at each call, so a Job stored later is seen; a non-Job element makes
			// the cast throw.
			return { session ->
				// A rewarded ad whose pending job has not finished yet is delivered from a coroutine
				if (!(jobRef.element as Job).isCompleted && session.hakiAd.type() == AdType.REWARDED) {
					CoroutineScope(Dispatchers.Default).launchCoroutine {
						placement3Block(jobRef, callback, session, activity)
					}
				} else {
					callback(session)
				}
			}
		}
}
