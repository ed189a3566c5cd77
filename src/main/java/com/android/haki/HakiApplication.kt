/*
 * Builds a default ad factory for two mediation networks, AdMob first and then AppLovin, and gives
 * the Application context to AppContextHolder at startup. Each network gets one Mediation whose
 * slots each hold an ad from AdFactory.createAd, typed by AdType and cast to the matching ad
 * class. Ad-unit IDs come from the AdUnitDefaults passed in, except that AdMob switches to fixed
 * test IDs when test ads are on. Banner-variant slots take that Mediation's plain banner slot as
 * their second argument, so the plain banner must be assigned before them.
 */
package com.android.haki

import android.app.Application
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.android.haki.ads.base.Interstitial
import com.android.haki.ads.base.Native
import com.android.haki.ads.base.Network.ADMOB
import com.android.haki.ads.base.Network.APPLOVIN
import com.android.haki.ads.base.Rewarded
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.plugin.logDebugMessage
import com.android.haki.plugin.logInfoMessage
import com.android.haki.plugin.logVerboseMessage
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import com.android.haki.utils.getMetaDataValue
import com.android.haki.utils.isDebuggable
import app.talralix.config.AdUnitDefaults
import core.AppContextHolder
import mediation.AdFactory
import mediation.AdFactory2
import mediation.AppOpenSlot
import mediation.BannerAdaptiveRectangleSlot
import mediation.BannerAdaptiveSlot
import mediation.BannerCollapsibleSlot
import mediation.BannerSlot
import mediation.InterstitialSlot
import mediation.Mediation
import mediation.NativeSlot
import mediation.RewardedSlot
import timber.log.Timber

/**
 * Abstract, so an app subclasses it and calls createAdFactory with its own AdUnitDefaults.
 */
abstract class HakiApplication : Application() {
    /**
     * Timber tree from LogTagDelegate with a fixed tag; every log call in this class passes it
     * explicitly.
     */
    val log: Timber.Tree by LogTagDelegate("HakiApplication")

    /**
     * Result holds AdMob and AppLovin in that order. A createAd result that is not the expected ad
     * class makes the cast throw ClassCastException, and no factory is returned.
     */
    fun createAdFactory(networkConfig: AdUnitDefaults): AdFactory2 {
        logInfoMessage("Bắt đầu tạo adFactory default từ AndroidManifest va Remote Config", log)

        // List order is kept when it is handed to AdFactory2, so AdMob is always at index 0.
        val factory = mutableListOf<Mediation>()

        // Google test ad units are used only on debuggable builds with the TEST_ADS meta-data enabled
        val isTestAds = AnalyticsLogger.appContext().isDebuggable() && getMetaDataValue(
            "com.android.haki.TEST_ADS",
            true
        )

        // Inside apply, bare slot names such as banner refer to this Mediation's properties, not
        // to anything outside.
        factory += Mediation(ADMOB).apply {
            // Full-screen and native slots pass null as the second argument; only banner variants
            // pass a slot there.
            interstitial = InterstitialSlot(
                AdFactory.createAd(
                    ADMOB,
                    AdType.INTERSTITIAL,
                    if (isTestAds) "ca-app-pub-3940256099942544/1033173712" else
                        networkConfig.haki_admob_interstitial_default
                ) as Interstitial,
                null
            )

            rewarded = RewardedSlot(
                AdFactory.createAd(
                    ADMOB,
                    AdType.REWARDED,
                    if (isTestAds) "ca-app-pub-3940256099942544/5224354917" else
                        networkConfig.haki_admob_rewarded_default
                ) as Rewarded,
                null
            )

            appOpen = AppOpenSlot(
                AdFactory.createAd(
                    ADMOB,
                    AdType.APP_OPEN,
                    if (isTestAds) "ca-app-pub-3940256099942544/9257395921" else
                        networkConfig.haki_admob_app_open_default
                ) as AppOpen,
                null
            )

            // Must stay above the banner variants below: they read banner at construction time,
            // and moving it later would hand them its value from before this assignment.
            banner = BannerSlot(
                AdFactory.createAd(
                    ADMOB,
                    AdType.BANNER,
                    if (isTestAds) "ca-app-pub-3940256099942544/6300978111" else
                        networkConfig.haki_admob_banner_default
                ) as Banner,
                null
            )

            // Receives the AdMob banner slot just assigned above as its second argument.
            bannerAdaptive = BannerAdaptiveSlot(
                AdFactory.createAd(
                    ADMOB,
                    AdType.BANNER_ADAPTIVE,
                    if (isTestAds) "ca-app-pub-3940256099942544/9214589741" else
                        networkConfig.haki_admob_banner_adaptive_default
                ) as BannerAdaptive,
                banner
            )
            // Uses the same ID as the adaptive slot in both the test and the config case; only
            // AdType differs.
            bannerAdaptiveRectangle = BannerAdaptiveRectangleSlot(
                AdFactory.createAd(
                    ADMOB,
                    AdType.BANNER_ADAPTIVE_RECTANGLE,
                    if (isTestAds) "ca-app-pub-3940256099942544/9214589741" else
                        networkConfig.haki_admob_banner_adaptive_default
                ) as BannerAdaptiveRectangle,
                banner
            )

            // Bottom and top collapsible slots share one ID; they differ only in AdType
            // BANNER_COLLAPSIBLE_BOTTOM versus BANNER_COLLAPSIBLE_TOP.
            bannerCollapsibleBottom = BannerCollapsibleSlot(
                AdFactory.createAd(
                    ADMOB,
                    AdType.BANNER_COLLAPSIBLE_BOTTOM,
                    if (isTestAds) "ca-app-pub-3940256099942544/2014213617" else
                        networkConfig.haki_admob_banner_collapsible_default
                ) as BannerCollapsible,
                banner
            )

            bannerCollapsibleTop = BannerCollapsibleSlot(
                AdFactory.createAd(
                    ADMOB,
                    AdType.BANNER_COLLAPSIBLE_TOP,
                    if (isTestAds) "ca-app-pub-3940256099942544/2014213617" else
                        networkConfig.haki_admob_banner_collapsible_default
                ) as BannerCollapsible,
                banner
            )

            nativeAd = NativeSlot(
                AdFactory.createAd(
                    ADMOB,
                    AdType.NATIVE,
                    if (isTestAds) "ca-app-pub-3940256099942544/2247696110" else
                        networkConfig.haki_admob_native_default
                ) as Native,
                null
            )

        }
        // The list held nothing before the AdMob entry, so first() below is that entry.
        logDebugMessage("Tạo AdFactory admob thành công", log)
        logVerboseMessage("Tạo AdFactory admob thành công ${factory.first()}", log)

        // AppLovin has no test-ID switch, so its IDs always come from networkConfig, even on
        // debuggable builds.
        factory += Mediation(APPLOVIN).apply {
            interstitial = InterstitialSlot(
                AdFactory.createAd(
                    APPLOVIN,
                    AdType.INTERSTITIAL,
                    networkConfig.haki_applovin_interstitial_default
                ) as Interstitial,
                null
            )
            rewarded = RewardedSlot(
                AdFactory.createAd(
                    APPLOVIN,
                    AdType.REWARDED,
                    networkConfig.haki_applovin_rewarded_default
                ) as Rewarded,
                null
            )
            appOpen = AppOpenSlot(
                AdFactory.createAd(
                    APPLOVIN,
                    AdType.APP_OPEN,
                    networkConfig.haki_applovin_app_open_default
                ) as AppOpen,
                null
            )
            // As with AdMob, assigned before the banner variants that read it.
            banner = BannerSlot(
                AdFactory.createAd(
                    APPLOVIN,
                    AdType.BANNER,
                    networkConfig.haki_applovin_banner_default
                ) as Banner,
                null
            )
            bannerAdaptive = BannerAdaptiveSlot(
                AdFactory.createAd(
                    APPLOVIN,
                    AdType.BANNER_ADAPTIVE,
                    networkConfig.haki_applovin_banner_adaptive_default
                ) as BannerAdaptive,
                banner
            )
            // Reuses the AppLovin adaptive ID, mirroring the AdMob rectangle slot.
            bannerAdaptiveRectangle = BannerAdaptiveRectangleSlot(
                AdFactory.createAd(
                    APPLOVIN,
                    AdType.BANNER_ADAPTIVE_RECTANGLE,
                    networkConfig.haki_applovin_banner_adaptive_default
                ) as BannerAdaptiveRectangle,
                banner
            )

            bannerCollapsibleBottom = BannerCollapsibleSlot(
                AdFactory.createAd(
                    APPLOVIN,
                    AdType.BANNER_COLLAPSIBLE_BOTTOM,
                    networkConfig.haki_applovin_banner_collapsible_default
                ) as BannerCollapsible,
                banner
            )
            // Shares the collapsible ID with the bottom slot above.
            bannerCollapsibleTop = BannerCollapsibleSlot(
                AdFactory.createAd(
                    APPLOVIN,
                    AdType.BANNER_COLLAPSIBLE_TOP,
                    networkConfig.haki_applovin_banner_collapsible_default
                ) as BannerCollapsible,
                banner
            )
            nativeAd = NativeSlot(
                AdFactory.createAd(
                    APPLOVIN,
                    AdType.NATIVE,
                    networkConfig.haki_applovin_native_default
                ) as Native,
                null
            )
        }
        logDebugMessage("Tạo AdFactory applovin thành công", log)
        // joinToString prints both entries, AdMob then AppLovin.
        logVerboseMessage("Tạo AdFactory applovin thành công ${factory.joinToString()}", log)
        return AdFactory2(
            factory,
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Set after super.onCreate so that code run later in the process can read the context from
        // AppContextHolder.
        AppContextHolder.context = applicationContext
    }
}
