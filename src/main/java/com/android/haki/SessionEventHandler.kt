/*
 * Builds an AdLifecycleListener that ignores every event except reset, which completes the
 * CompletableDeferred held in deferredRef with that session, resuming whatever awaits it.
 */
package com.android.haki

import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

internal object SessionEventHandler {
	operator fun invoke(
		deferredRef: Ref.ObjectRef<Any?>): AdLifecycleListener {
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
				// complete returns false and changes nothing once the deferred is done, so only
				// the first reset's session is delivered.
				@Suppress("UNCHECKED_CAST")
				(deferredRef.element as CompletableDeferred<AdSession>).complete(session)
			}
		}
	}
}
