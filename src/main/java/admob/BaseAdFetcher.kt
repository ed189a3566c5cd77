package admob

import com.android.haki.ads.base.FullscreenAdBase
import com.android.haki.ads.base.Network

/**
 * AdMob fullscreen formats: load with the application context, show on the activity.
 */
abstract class BaseAdFetcher(unitId: String) : FullscreenAdBase(unitId) {
    override fun getNetwork(): Network = Network.ADMOB
}
