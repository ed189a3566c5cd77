package app.ads

import android.app.Activity
import android.content.Context
import com.android.haki.plugin.LogTagDelegate
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Starts the ad SDKs once consent allows it (SplashActivity.initGdprConsentAndAdSdk): AdMob, then
 * AppLovin MAX when the manifest names its SDK key.
 */
class AdSource(context: Context) {
    val logger by LogTagDelegate("HakiAdSdk")
    val isInitialized = AtomicBoolean(false)
    val consentController = AdSdkInitializer(context)
    val mediationConfig = MediationConfig()

    /**
     * After the consent form step: starts the SDKs, then reports whether ads may be requested.
     */
    fun onConsentGathered(activity: Activity, formError: FormError?, onDone: (GdprStatus) -> Unit) {
        logger.d("Consent requested")
        initialize(activity) {
            onDone(GdprStatus(consentController.consentManager.consentInformation.canRequestAds(), formError))
        }
    }

    /**
     * Initializes the SDKs once per process; onDone runs when AdMob reports its adapters.
     */
    fun initialize(activity: Activity, onDone: () -> Unit) {
        if (!isInitialized.compareAndSet(false, true)) {
            onDone()
            return
        }
        val context = activity.applicationContext
        val sdkKey = context.packageManager
            .getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
            .metaData?.getString("applovin.sdk.key")
        if (!sdkKey.isNullOrBlank()) {
            val config = AppLovinSdkInitializationConfiguration.builder(sdkKey, context)
                .setMediationProvider(AppLovinMediationProvider.MAX)
                .build()
            AppLovinSdk.getInstance(context).initialize(config) { mediationConfig.applovinConfig = it }
        }
        MobileAds.initialize(context) { status ->
            mediationConfig.admobStatus = status
            InitializationListener(this).onInitializationComplete(status)
            onDone()
        }
    }
}
