/*
 * Builds an ad provider for a named placement: createAd merges the caller's values with local
 * placement config, the remote 'primary_placements' list and a per-placement remote key. It then
 * applies three on/off checks, picks a network mediation and wraps the resulting slot in a chain
 * of interceptors. The object keeps the AdManager and BillingManager in lateinit properties, so
 * both must be assigned before the getters or createAd run, or Kotlin throws
 * UninitializedPropertyAccessException. createAd also needs ads.currentConfig to be non-null.
 */
package com.android.haki

import app.ads.AdManager
import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.android.haki.ads.base.EmptyAd
import com.android.haki.ads.base.Interstitial
import com.android.haki.ads.base.Native
import com.android.haki.ads.base.Network
import com.android.haki.ads.base.Rewarded
import com.android.haki.ads.config.PlacementConfig
import com.android.haki.ads.interceptor.AdGuardInterceptor
import com.android.haki.ads.interceptor.AdReloadInterceptor
import com.android.haki.ads.interceptor.AdTrackingInterceptor
import com.android.haki.ads.interceptor.DebugInterceptor
import com.android.haki.ads.interceptor.FrequencyInterceptor
import com.android.haki.ads.interceptor.PlacementEventInterceptor
import com.android.haki.iap.BillingManager
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.plugin.logDebugMessage
import com.android.haki.plugin.logInfoMessage
import com.android.haki.plugin.logVerboseMessage
import com.android.haki.remote.JsonRemoteValue
import com.android.haki.utils.GsonHolder
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import app.talralix.config.HakiConfig
import app.talralix.config.HakiEnvironment
import mediation.AdFactory
import mediation.AppOpenSlot
import mediation.BannerAdaptiveRectangleSlot
import mediation.BannerAdaptiveSlot
import mediation.BannerCollapsibleSlot
import mediation.BannerSlot
import mediation.InterstitialSlot
import mediation.NativeSlot
import mediation.RewardedSlot
import app.ads.placement.Placement
import timber.log.Timber

object HakiAdManager {
    /**
     * Read by getAds and, through it, by createAd; it must be assigned before first use.
     */
    lateinit var ads: AdManager
    /**
     * Computed on every access from HakiEnvironment.initialized; it is separate from the enabled
     * field below and from ads.enabled, which is what createAd actually checks.
     */
    val isEnabled get() = HakiEnvironment.initialized.get()
    val log by LogTagDelegate("Haki")
    var enabled = false
    /**
     * The property ads already produces a JVM getter named getAds, so this function needs a
     * different JVM name to avoid a signature clash; Java callers see it as adsManager().
     */
    @JvmName("adsManager")
    fun getAds(): AdManager {
        return this.ads
    }

    /**
     * Same clash as above for the billing property; Java callers see billingManager().
     */
    @JvmName("billingManager")
    fun getBilling(): BillingManager {
        return this.billing
    }

    lateinit var billing: BillingManager

    /**
     * JvmStatic lets Java call HakiAdManager.createAd directly, and JvmOverloads generates
     * overloads that drop trailing defaulted parameters.
     */
    @JvmStatic
    @JvmOverloads
    fun createAd(
        placementId: String,
        adType: AdType,
        enable: Boolean = true,
        network: Network? = null,
        unitId: String? = null,
        frequency: Long? = null
    ): AdProvider {
        val placement = Placement(placementId)
        placement.apply {
            // Every caller argument is stored as the local value, including the null defaults for
            // network, unitId and frequency; how local and remote values are ranked is decided by
            // each field's get().
            placement.enabled.addLocalValue(enable)
            placement.adType.addLocalValue(adType)
            placement.network.addLocalValue(network)
            placement.unitId.addLocalValue(unitId)
            placement.frequency.addLocalValue(frequency)
        }

        getAds().let { ads ->
            val placementVoice =
                HakiConfig.placements.placements.find { p -> p.id == placement.placementId }
            logDebugMessage(
                "Lấy thông tin placement từ local: $placementVoice",
                placement.log
            )
            val primaryPlacementConfig =
                HakiConfig.haki_primary_placements.placements.find { p -> p.id == placement.placementId }
            logDebugMessage(
                "Lấy thông tin placement từ remote 'primary_placements' : $primaryPlacementConfig",
                placement.log
            )
            // Because of the by delegate, each read of remoteKeyPlacementConfig (the log and all
            // five addValues calls) goes through JsonRemoteValue's getValue for the placement's id
            // key.
            val remoteKeyPlacementConfig by
                JsonRemoteValue<PlacementConfig?>(placement.placementId, primaryPlacementConfig)
            logDebugMessage(
                "Lấy thông tin placement từ remote key '${placement.placementId}' : $remoteKeyPlacementConfig",
                placement.log
            )
            // Values in order: local config, remote 'primary_placements', remote key of the placement
            placement.enabled.addValues(
                item1 = placementVoice?.enable,
                item2 = primaryPlacementConfig?.enable,
                item3 = remoteKeyPlacementConfig?.enable
            )
            placement.adType.addValues(
                item1 = placementVoice?.adType,
                item2 = primaryPlacementConfig?.adType,
                item3 = remoteKeyPlacementConfig?.adType
            )
            placement.network.addValues(
                item1 = placementVoice?.network,
                item2 = primaryPlacementConfig?.network,
                item3 = remoteKeyPlacementConfig?.network
            )
            placement.unitId.addValues(
                item1 = placementVoice?.unitId,
                item2 = primaryPlacementConfig?.unitId,
                item3 = remoteKeyPlacementConfig?.unitId
            )
            placement.frequency.addValues(
                item1 = placementVoice?.frequency,
                item2 = primaryPlacementConfig?.frequency,
                item3 = remoteKeyPlacementConfig?.frequency
            )
            logDebugMessage(
                "Placement ${placement.placementId} sau khi update remote config: $placement",
                placement.log
            )
            logDebugMessage("Kiểm tra placement trước khi request ad", ads.log)
            // The checks run in a fixed order: the manager switch, then the per-ad-type remote
            // switch, then the placement's own flag. Each failure returns a different EmptyAd
            // subtype, so a caller can tell which one blocked the ad.
            if (!ads.enabled) {
                logInfoMessage(
                    "HakiAdManager is disabled by HakiAdManager.enable.value=FALSE", ads.log
                )
                return EmptyAd.LocalDisabled("HakiAdManager is disabled by HakiAdManager.enable.value")
            }
            // The ad type is read only after merging, so a remote source can change it. This when
            // and the slot when below are exhaustive, so a new AdType value needs a branch in
            // both.
            val adtype = placement.adType.get()
            val enable = when (adtype) {
                AdType.BANNER -> HakiConfig.haki_enable.BANNER
                AdType.BANNER_ADAPTIVE -> HakiConfig.haki_enable.BANNER_ADAPTIVE
                AdType.BANNER_ADAPTIVE_RECTANGLE -> HakiConfig.haki_enable.BANNER_ADAPTIVE_RECTANGLE
                AdType.BANNER_COLLAPSIBLE_TOP -> HakiConfig.haki_enable.BANNER_COLLAPSIBLE_TOP
                AdType.BANNER_COLLAPSIBLE_BOTTOM -> HakiConfig.haki_enable.BANNER_COLLAPSIBLE_BOTTOM
                AdType.NATIVE -> HakiConfig.haki_enable.NATIVE
                AdType.INTERSTITIAL -> HakiConfig.haki_enable.INTERSTITIAL
                AdType.APP_OPEN -> HakiConfig.haki_enable.APP_OPEN
                AdType.REWARDED -> HakiConfig.haki_enable.REWARDED
                // EMPTY always passes this check and reaches the slot step.
                AdType.EMPTY -> true
            }
            if (!enable) {
                // If serializing haki_enable throws, the log falls back to an empty string, so a
                // logging failure cannot stop the method from returning RemoteDisabled.
                logInfoMessage(
                    "${placement.placementId} is deactivated by remote config haki_enable: ${
                        try {
                            GsonHolder.gson.toJson(HakiConfig.haki_enable)
                        } catch (e: Exception) {
                            Timber.e(e, "Failed to convert to JSON")
                            ""
                        }
                    }", ads.log
                )
                return EmptyAd.RemoteDisabled("Placement is deactivated by remote config // by adType")
            }
            if (!placement.enabled.get()) {
                logInfoMessage(
                    "${placement.placementId} is deactivated by placement.enable.get()",
                    ads.log
                )
                return EmptyAd.PlacementDisabled("Placement is deactivated by placement.enable.get()")
            }

            // !! throws NullPointerException when the manager has no current config.
            val factory = ads.currentConfig!!
            val unitIdValue = placement.unitId.get()
            val network = placement.network.get()
            // An explicit unit is built only for a non-blank id. For example, unitId "  " gives
            // null, and the mediation's own unit is used as the loader below.
            val ad = if (!unitIdValue.isNullOrBlank()) {
                AdFactory.createAd(network, adtype, unitIdValue)
            } else null
            // Mediation of the placement's network, else the default network's, else the first one
            val mediation = factory.mediations.find { it.network == network }
                ?: factory.mediations.find { it.network == AnalyticsLogger.defaultNetwork() }
                ?: factory.mediations.first()
            // The mediation chosen above falls back to the first entry, which throws
            // NoSuchElementException on an empty list. In each branch the loader is the explicit
            // ad or the mediation's unit, cast to the slot's type, and the cast throws
            // ClassCastException on a mismatch. The show argument is always the mediation's
            // fallback.
            val adSlot = when (adtype) {
                AdType.NATIVE -> NativeSlot(
                    loader = (ad ?: mediation.nativeAd.unit) as Native,
                    show = mediation.nativeAd.fallback
                )

                AdType.INTERSTITIAL -> InterstitialSlot(
                    loader = (ad ?: mediation.interstitial.unit) as Interstitial,
                    show = mediation.interstitial.fallback
                )

                AdType.APP_OPEN -> AppOpenSlot(
                    loader = (ad ?: mediation.appOpen.unit) as AppOpen,
                    show = mediation.appOpen.fallback
                )

                AdType.BANNER -> BannerSlot(
                    loader = (ad ?: mediation.banner.unit) as Banner,
                    show = mediation.banner.fallback
                )

                AdType.BANNER_ADAPTIVE -> BannerAdaptiveSlot(
                    loader = (ad ?: mediation.bannerAdaptive.unit) as BannerAdaptive,
                    show = mediation.bannerAdaptive.fallback
                )

                AdType.BANNER_ADAPTIVE_RECTANGLE -> BannerAdaptiveRectangleSlot(
                    loader = (ad ?: mediation.bannerAdaptiveRectangle.unit) as BannerAdaptiveRectangle,
                    show = mediation.bannerAdaptiveRectangle.fallback
                )

                // The top and bottom collapsible types share BannerCollapsibleSlot and differ only
                // in which mediation entry supplies the unit and fallback.
                AdType.BANNER_COLLAPSIBLE_TOP -> BannerCollapsibleSlot(
                    loader = (ad ?: mediation.bannerCollapsibleTop.unit) as BannerCollapsible,
                    show = mediation.bannerCollapsibleTop.fallback
                )

                AdType.BANNER_COLLAPSIBLE_BOTTOM -> BannerCollapsibleSlot(
                    loader = (ad ?: mediation.bannerCollapsibleBottom.unit) as BannerCollapsible,
                    show = mediation.bannerCollapsibleBottom.fallback
                )

                AdType.REWARDED -> RewardedSlot(
                    loader = (ad ?: mediation.rewarded.unit) as Rewarded,
                    show = mediation.rewarded.fallback
                )

                // For EMPTY the type's empty ad becomes the slot, and it is still wrapped below
                // like a real slot.
                AdType.EMPTY -> AdType.EMPTY.emptyAd()
            }

            // The wrappers nest, each taking the placement and the next one in. From the inside
            // out they are: the slot, PlacementEventInterceptor, AdReloadInterceptor,
            // AdTrackingInterceptor and AdGuardInterceptor, followed by FrequencyInterceptor and,
            // outermost, DebugInterceptor.
            adSlot.apply {
                val guarded = AdGuardInterceptor(
                    placement, AdTrackingInterceptor(
                        placement, AdReloadInterceptor(
                            placement, PlacementEventInterceptor(
                                placement, this
                            )
                        )
                    )
                )
                DebugInterceptor(
                    placement, FrequencyInterceptor(
                        placement, guarded
                    )
                ).let {
                    // type and unit id are read from guarded, not from the outer Debug/Frequency
                    // wrapper being returned.
                    logDebugMessage(
                        "Tạo Ad thành công: ${placement.placementId} ${guarded.type()} ${guarded.getAdUnitId()}",
                        ads.log
                    )
                    logVerboseMessage(
                        "Tạo Ad thành công: ${placement.placementId} ${guarded.type()} ${guarded.getAdUnitId()} $it",
                        ads.log
                    )
                    // let and apply are inline, so this return exits createAd itself and hands the
                    // caller the outermost DebugInterceptor.
                    return it
                }
            }
        }
    }


}
