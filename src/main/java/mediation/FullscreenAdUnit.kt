/*
 * Fallback wrapper for AdProviderBase units that is itself an AdProviderBase and logs under the
 * HakiFullscreen tag.
 */
package mediation

import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdProviderBase
import com.android.haki.plugin.LogTagDelegate
import timber.log.Timber

abstract class FullscreenAdUnit(unit: AdProviderBase, fallback: AdProvider?) :
    FallbackAdUnit(unit, fallback), AdProviderBase {
    private val log by LogTagDelegate("HakiFullscreen")
    override fun getLogger(): Timber.Tree = log}
