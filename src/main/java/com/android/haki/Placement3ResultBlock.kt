/*
 * Calls onComplete with the ad when a reward arrived. A null reward, including one left by a
 * timeout, shows a failure toast instead.
 */
package com.android.haki

import android.app.Activity
import com.android.haki.ads.base.AdSession
import com.android.haki.utils.showToast

internal fun placement3ResultBlock(
    reward: Any?,
    onComplete: (AdSession) -> Unit,
    ad: AdSession,
    activity: Activity
) {
    if (reward != null) {
        onComplete.invoke(ad)
    } else {
        activity.showToast("Failed to get Reward")
    }
}
