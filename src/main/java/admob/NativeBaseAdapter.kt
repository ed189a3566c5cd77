package admob

import com.android.haki.ads.base.InlineAdBase
import com.android.haki.ads.base.Network
import com.android.haki.plugin.logDebugMessage
import com.google.android.gms.ads.nativead.NativeAd

/**
 * AdMob native formats: the ad is inflated into the placement's native layout.
 */
abstract class NativeBaseAdapter(unitId: String) : InlineAdBase(unitId) {
    override fun getNetwork(): Network = Network.ADMOB

    /** Runs when the inflated native view is attached, i.e. when the ad is seen. */
    fun listenerOnAdImpression(nativeAd: NativeAd) {
        logDebugMessage("Native impression: ${nativeAd.headline}", log)
    }
}
