package com.android.haki

import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.p_2
import kotlinx.coroutines.q_2

internal object SessionEventHandler {
	operator fun invoke(
		deferredRef: Ref.ObjectRef<p_2>): AdLifecycleListener {
		// Only onAdReset acts: it hands the session to deferredRef.element, which is read when the
		// event fires. Every other event is ignored.
		return object : AdLifecycleListener {

			override fun onAdLoaded(session: AdSession) {
			}

			override fun onAdFailed(session: AdSession) {
			}

			override fun onAdShown(session: AdSession) {
			}

			override fun onAdClicked(session: AdSession) {
			}

			override fun onAdClosed(session: AdSession) {
			}

			override fun onAdImpression(session: AdSession) {
            }

			override fun onAdReset(session: AdSession) {
				(deferredRef.element as q_2).c0(session)
			}
		}
	}
}
