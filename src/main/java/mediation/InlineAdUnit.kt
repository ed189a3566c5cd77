/*
 * Fallback wrapper for AdSource units that is itself an AdSource and logs under the HakiInline
 * tag.
 */
package mediation

import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdSource
import com.android.haki.plugin.LogTagDelegate
import timber.log.Timber

abstract class InlineAdUnit(unit: AdSource, fallback: AdProvider?) :
  FallbackAdUnit(unit, fallback),AdSource {
  private val log by LogTagDelegate("HakiInline")
  override fun getLogger(): Timber.Tree = log
}
