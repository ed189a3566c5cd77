/*
 * Gives rewardRef's Deferred at most 3000 ms, then reports the reward, or null on timeout, on the
 * main dispatcher through the result handler.
 */
package com.android.haki

import android.app.Activity
import com.android.haki.ads.base.AdSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun placement5Block(
    rewardRef: Ref.ObjectRef<Any?>,
    onComplete: (AdSession) -> Unit,
    ad: AdSession,
    activity: Activity
) {
    val reward = withTimeoutOrNull(3000) { placement5RewardBlock(rewardRef) }
    withContext(Dispatchers.Main) {
        placement5ResultBlock(reward, onComplete, ad, activity)
    }
}
