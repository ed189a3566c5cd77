/*
 * Holds the ad settings that can be changed remotely: which mediation network to use, and the
 * default ad unit id for each ad format on AdMob and AppLovin. Each property is delegated to a
 * remote value holder keyed by its own name. The default for each holder is computed once, when
 * the object initializes. Those defaults call HakiConfig.requireHakiApp(), so the first access
 * must come after the HakiApplication is the app context; otherwise initialization fails with
 * IllegalStateException. The mediation default is chosen from the device locale by the private
 * network getter.
 */
package app.talralix.config

import app.ads.AdEventHandler
import com.android.haki.ads.base.Network
import com.android.haki.plugin.logInfoMessage
import com.android.haki.remote.JsonRemoteValue
import com.android.haki.remote.RemoteManager
import com.android.haki.remote.StringRemoteValue
import com.android.haki.utils.getMetaDataValue

object AdUnitDefaults {
    init {
        // Runs before the property initializers below, so the listener is already in
        // RemoteManager.listeners even if a later default throws. Each call builds a fresh
        // AdEventHandler(6) and passes it the listener's argument.
        RemoteManager.listeners.add { AdEventHandler(6).invoke(it) }
    }

    /**
     * The default is read from the network getter only once, when the object initializes, so a
     * later locale change does not alter it.
     */
    var haki_mediation: Network by JsonRemoteValue("haki_mediation", network)
    /**
     * Each ad unit default pairs the remote key with the result of getMetaDataValue under that
     * same key, with the literal id as its second argument. The key and the metadata name must
     * match exactly.
     */
    var haki_admob_interstitial_default: String by StringRemoteValue("haki_admob_interstitial_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_admob_interstitial_default", "ca-app-pub-3940256099942544/1033173712"))
    var haki_admob_app_open_default: String by StringRemoteValue("haki_admob_app_open_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_admob_app_open_default", "ca-app-pub-3940256099942544/9257395921"))
    var haki_admob_rewarded_default: String by StringRemoteValue("haki_admob_rewarded_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_admob_rewarded_default", "ca-app-pub-3940256099942544/5224354917"))
    var haki_admob_banner_default: String by StringRemoteValue("haki_admob_banner_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_admob_banner_default", "ca-app-pub-3940256099942544/6300978111"))
    var haki_admob_banner_adaptive_default: String by StringRemoteValue("haki_admob_banner_adaptive_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_admob_banner_adaptive_default", "ca-app-pub-3940256099942544/9214589741"))
    var haki_admob_banner_collapsible_default: String by StringRemoteValue("haki_admob_banner_collapsible_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_admob_banner_collapsible_default", "ca-app-pub-3940256099942544/2014213617"))
    var haki_admob_native_default: String by StringRemoteValue("haki_admob_native_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_admob_native_default", "ca-app-pub-3940256099942544/2247696110"))
    var haki_applovin_interstitial_default: String by StringRemoteValue("haki_applovin_interstitial_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_applovin_interstitial_default", "APPLOVIN_INTERSTITIAL_AD_UNIT_ID"))
    var haki_applovin_app_open_default: String by StringRemoteValue("haki_applovin_app_open_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_applovin_app_open_default", "APPLOVIN_APP_OPEN_AD_UNIT_ID"))
    var haki_applovin_rewarded_default: String by StringRemoteValue("haki_applovin_rewarded_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_applovin_rewarded_default", "APPLOVIN_REWARDED_AD_UNIT_ID"))
    var haki_applovin_banner_default: String by StringRemoteValue("haki_applovin_banner_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_applovin_banner_default", "APPLOVIN_BANNER_AD_UNIT_ID"))
    /**
     * The adaptive and collapsible AppLovin banners pass the same literal as the plain banner.
     * Unless they get their own metadata or remote value, all three carry one id.
     */
    var haki_applovin_banner_adaptive_default: String by StringRemoteValue("haki_applovin_banner_adaptive_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_applovin_banner_adaptive_default", "APPLOVIN_BANNER_AD_UNIT_ID"))
    var haki_applovin_banner_collapsible_default: String by StringRemoteValue("haki_applovin_banner_collapsible_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_applovin_banner_collapsible_default", "APPLOVIN_BANNER_AD_UNIT_ID"))
    var haki_applovin_native_default: String by StringRemoteValue("haki_applovin_native_default", HakiConfig.requireHakiApp().getMetaDataValue("haki_applovin_native_default", "APPLOVIN_NATIVE_AD_UNIT_ID"))

    // Russian language or country uses AppLovin, everything else AdMob
    private val network: Network
        get() {
            val app = HakiConfig.requireHakiApp()
            // Only the first entry in the configuration's locale list is checked. Case is ignored,
            // so en_RU matches on country and ru_KZ matches on language; both give APPLOVIN, while
            // en_US falls through to ADMOB.
            val locale = app.resources.configuration.locales[0]
            logInfoMessage("Hiện tại locale: $locale", app.log)
            val network = when {
                locale.language.lowercase() == "ru" -> Network.APPLOVIN
                locale.country.lowercase() == "ru" -> Network.APPLOVIN
                else -> Network.ADMOB
            }
            logInfoMessage("Mediation local: $network", app.log)
            return network
        }
}
