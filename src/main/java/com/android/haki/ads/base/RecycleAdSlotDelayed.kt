/*
 * Waits for the given duration, then returns the slot to this ad's slot pool.
 */
package com.android.haki.ads.base

import kotlinx.coroutines.delay
import kotlin.time.Duration

private suspend fun AdBase.recycleAdSlotDelayed(duration: Duration, slot: AdSlot) {
    delay(duration)
    putAdSlot(slot)
}
