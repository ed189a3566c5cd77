/*
 * Builds the ad provider for a network, ad type and unit id, and reuses it for later requests with
 * the same three values. A null unit id returns the ad type's empty ad without caching. Otherwise
 * the cache is checked first; on a miss, nested when blocks pick a class from the admob or adapter
 * package, and the new provider is stored before it is returned.
 */
package mediation

import admob.AdaptiveBannerAdapter
import admob.AppOpenAdapter
import admob.BannerAdapter
import admob.CollapsibleBannerAdapter
import admob.InterstitialAdapter
import admob.NativeAdapter
import admob.RectangleBannerAdapter
import admob.RewardedAdapter
import adapter.AdaptiveBannerAd
import adapter.CollapsibleBannerAd
import adapter.NativeAdAdapter as NativeAd
import adapter.RectangleBannerAd
import adapter.RewardedAdAdapter as RewardedAd
import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.plugin.LogTagDelegate

object AdFactory {

    private val logDelegate = LogTagDelegate("AdFactory")
    private val log by logDelegate
    /**
     * Entries are only added, never removed by this object, so each provider is kept for as long
     * as the object lives.
     */
    private val cache = mutableMapOf<String, AdProvider>()

    fun createAd(network: Network, adType: AdType, unitId: String?): AdProvider {
        log.d("create ad $network $adType $unitId")
        if (unitId == null) {
            log.e("unitId is null")
            return adType.emptyAd()
        }
        // Built from the string forms of all three values, so repeating the same triple finds the
        // provider cached by the first call.
        val key = "${network}_${adType}_${unitId}"
        return cache[key] ?: ((when (network) {
            Network.ADMOB -> when (adType) {
                AdType.INTERSTITIAL -> InterstitialAdapter(unitId)
                AdType.BANNER -> BannerAdapter(unitId)
                AdType.BANNER_ADAPTIVE -> AdaptiveBannerAdapter(unitId)
                AdType.APP_OPEN -> AppOpenAdapter(unitId)
                AdType.REWARDED -> RewardedAdapter(unitId)
                AdType.NATIVE -> NativeAdapter(unitId)
                // Unlike the null unitId path above, this empty ad is cached under its key.
                AdType.EMPTY -> adType.emptyAd()
                // Both collapsible positions use one adapter class told its position through
                // adType; their different keys keep them as separate instances.
                AdType.BANNER_COLLAPSIBLE_BOTTOM -> CollapsibleBannerAdapter(unitId, adType)
                AdType.BANNER_COLLAPSIBLE_TOP -> CollapsibleBannerAdapter(unitId, adType)
                AdType.BANNER_ADAPTIVE_RECTANGLE -> RectangleBannerAdapter(unitId)
            }
            Network.APPLOVIN -> when (adType) {
                AdType.INTERSTITIAL -> adapter.InterstitialAdapter(unitId)
                AdType.BANNER -> adapter.BannerAdapter(unitId)
                AdType.BANNER_ADAPTIVE -> AdaptiveBannerAd(unitId)
                // Here the position is not passed, so top and bottom differ only by their cache
                // keys.
                AdType.BANNER_COLLAPSIBLE_TOP -> CollapsibleBannerAd(unitId)
                AdType.BANNER_COLLAPSIBLE_BOTTOM -> CollapsibleBannerAd(unitId)
                AdType.BANNER_ADAPTIVE_RECTANGLE -> RectangleBannerAd(unitId)
                AdType.APP_OPEN -> adapter.AppOpenAdapter(unitId)
                AdType.REWARDED -> RewardedAd(unitId)
                AdType.NATIVE -> NativeAd(unitId)
                AdType.EMPTY -> adType.emptyAd()
            }
        }.also { cache[key] = it }))
    }
}
