/*
 * Keeps a per-unit pool of AdSlots, each of which starts loading an ad when it is built.
 * refillAdPool drops slots that are no longer ready and tops the pool up to a size taken from the
 * ad type. It skips this while LoadCompletedCallback has paused refills after repeated failures
 * through consecutiveFailures and refillDisabledUntil. Consumers take slots with pollAdSlot and
 * may hand unused ones back through putAdSlot or recycleAdSlot, and subclasses supply the network
 * load through loadAd.
 */
package com.android.haki.ads.base

import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import android.os.Bundle
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import timber.log.Timber
import com.android.haki.plugin.logDebugMessage
import com.android.haki.plugin.logInfoMessage
import com.android.haki.plugin.logVerboseMessage
import com.android.haki.utils.launchCoroutine
import app.talralix.config.HakiConfig

abstract class HakiAdBase(val unitId: String) : HakiAd {
    private val slots = ConcurrentLinkedQueue<AdSlot>()
    /**
     * Held at -1, so refillAdPool falls through to the per-type sizes from HakiConfig.
     */
    val minPoolSize: Long = -1L
    var consecutiveFailures = 0L
    /**
     * Wall-clock milliseconds until which refills are skipped; at 0 refills are never skipped.
     */
    var refillDisabledUntil = 0L
    val maxConsecutiveFailures = 2L
    val disableDurationMs = 60_000L

    /**
     * AdSlot's completion handler on the visitor runs when this load reports onAdImpression to it.
     */
    abstract fun loadAd(request: AdRequest, visitor: AdVisitor)

    override fun getAdUnitId(): String {
        return unitId
    }

    abstract val log: Timber.Tree

    /** Preloading tops the ad's pool up again (AdReloadInterceptor preloads this way). */
    override fun preload() = refillAdPool()

    fun refillAdPool() {
        // Returns before purging, so stale slots also stay in the pool until the pause ends.
        if (System.currentTimeMillis() < refillDisabledUntil) {
            logInfoMessage("refillAdPool(): Disabled do consecutive failures. Will re-enable at $refillDisabledUntil", log)
            return
        }

        logDebugMessage("refillAdPool(): pool size ${slots.size}", log)

        purgeAdPool()

        val minSize = minPoolSize.takeIf { it >= 0 } ?: when (this.type()) {
            AdType.NATIVE -> HakiConfig.haki_pool_size_native
            AdType.INTERSTITIAL, AdType.APP_OPEN, AdType.REWARDED -> HakiConfig.haki_pool_size_fullscreen
            else -> 0L
        }

        // Callback pools never keep preloaded slots
        val realMinSize = if (this is CallbackPool) 0L else minSize

        val insufficient = realMinSize - slots.size
        if (slots.size < realMinSize) {
            (slots.size.toLong() until realMinSize).forEach { _ ->
                slots.add(AdSlot(this@HakiAdBase, AdRequest()))
            }
            logDebugMessage("refillAdPool(): pool thiếu $insufficient, load thêm, slots: $slots", log)
        } else {
            logDebugMessage("refillAdPool(): pool đủ $realMinSize" +
                    ", không cần load thêm, size: ${slots.size}, slots: $slots", log)
        }
    }

    fun purgeAdPool() {
        logDebugMessage("purgeAdPool(): trước khi clear, số lượng: ${slots.size}, thành phần: $slots", log)
        // Removes failed and expired slots, while slots still loading report ready and stay.
        slots.removeIf { !it.isReady() }
        logDebugMessage("purgeAdPool(): Sau khi clear, số lượng: ${slots.size}, thành phần: $slots", log)
    }

    fun pollAdSlot(): AdSlot? {
        purgeAdPool()
        val slot = slots.poll()
        logDebugMessage("pollAdSlot(): lấy ra slot ad - slot: $slot, pool: $slots", log)
        return slot
    }

    fun putAdSlot(slot: AdSlot) {
        slots.add(slot)
        AnalyticsLogger.logEvent("hk_ad_collected", null, Bundle())
        logVerboseMessage("putAdSlot(): thu hồi slot chưa dùng về loader, tăng kích thước pool lên ${slots.size}", log)
    }

    fun recycleAdSlot(slot: AdSlot, delayTime: Duration): Job {
        // With zero delay the slot goes back synchronously and the returned Job is a standalone
        // one unrelated to that work.
        return if (delayTime.inWholeMilliseconds == 0L) {
            putAdSlot(slot)
            Job()
        } else {
            CoroutineScope(Dispatchers.Default).launchCoroutine {
                delay(delayTime)
                putAdSlot(slot)
            }
        }
    }

    override fun toString(): String {
        return "${this::class.simpleName}($unitId)"
    }
}
