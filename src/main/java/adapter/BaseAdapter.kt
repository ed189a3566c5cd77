/*
 * Ties AppLovin MAX fullscreen adapters to FullscreenAdBase and fixes the network they report to
 * APPLOVIN.
 */
package adapter

import com.android.haki.ads.base.FullscreenAdBase
import com.android.haki.ads.base.Network

/**
 * AppLovin MAX fullscreen formats.
 */
abstract class BaseAdapter(adUnitId: String) : FullscreenAdBase(adUnitId) {
    override fun getNetwork(): Network = Network.APPLOVIN
}
