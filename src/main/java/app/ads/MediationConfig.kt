/*
 * Holds the AdMob initialization status and the AppLovin SDK configuration, both null until they
 * are assigned.
 */
package app.ads

import com.android.haki.ads.base.Network
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus

class MediationConfig(
    mediation: Network = Network.ADMOB
) {
    var admobStatus: InitializationStatus? = null
    var applovinConfig: AppLovinSdkConfiguration? = null
}
