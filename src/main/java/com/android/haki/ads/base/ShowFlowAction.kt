/*
 * Wires an AdVisitor's callbacks for one fullscreen show. An impression takes the shared adLock,
 * and a dismissal releases it.
 */
package com.android.haki.ads.base

import android.app.Activity
import com.android.haki.utils.runWhenResumed

class ShowFlowAction(
    val activity: Activity,
    val onDone: (AdSession) -> Unit,
    val session: AdSession
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        (p1 as AdVisitor).onImpressionCallback = {
            FullscreenAdBase.adLock.lock()
        }

        // A failure does not unlock; the lock is released only by dismissal or by its own timeout.
        p1.onFailedCallback = {
            activity.runWhenResumed {
                onDone(session)
            }
        }

        // onDone runs only once the activity is resumed, for both dismissal and failure.
        p1.onDismissedCallback = {
            FullscreenAdBase.adLock.unlock()
            session.dismissed = true
            activity.runWhenResumed {
                onDone(session)
            }
        }
        return Unit
    }
}
