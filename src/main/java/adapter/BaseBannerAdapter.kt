package adapter

import com.android.haki.ads.base.InlineAdBase
import com.android.haki.ads.base.Network

/**
 * AppLovin MAX inline formats (banners and native).
 */
abstract class BaseBannerAdapter(adUnitId: String) : InlineAdBase(adUnitId) {
    override fun getNetwork(): Network = Network.APPLOVIN
}
