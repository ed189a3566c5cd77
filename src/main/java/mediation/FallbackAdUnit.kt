/*
 * Base for a provider that wraps a primary unit with an optional fallback and reports the unit's
 * network and id as its own. Loading passes the request to the unit with a ShowRequestHandler as
 * its completion callback, built from the request, this wrapper, the context, the listener and the
 * caller's onCompleted. Preloading touches only the unit, and subclasses supply the logger used
 * for the debug lines.
 */
package mediation

import android.content.Context
import com.android.haki.ads.base.AdLifecycleListener
import com.android.haki.ads.base.AdProvider
import com.android.haki.ads.base.AdRequest
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.base.Network
import com.android.haki.ads.interceptor.ShowRequestHandler
import com.android.haki.plugin.logDebugOn
import timber.log.Timber

abstract class FallbackAdUnit(
  val unit: AdProvider,
  val fallback: AdProvider?

) : AdProvider {

  abstract fun getLogger(): Timber.Tree

  override fun getNetwork(): Network {
    return unit.getNetwork()
  }

  override fun getAdUnitId(): String {
    return unit.getAdUnitId()
  }

  override fun load(
    activity: Context?, adRequest: AdRequest, listener: AdLifecycleListener,
    onCompleted: (AdSession) -> Unit
  ) {
    getLogger().logDebugOn(
      "show unit: $unit fallback: $fallback activity: $activity request: $adRequest listener: $listener"
    )
    // The caller's onCompleted is handed to the handler rather than to unit, so the handler sits
    // between the unit's result and the caller.
    unit.load(
      activity,
      adRequest,
      listener,
      ShowRequestHandler(adRequest, this, activity, listener, onCompleted)
    )
  }


  /**
   * Only unit preloads here. The fallback is left as is.
   */
  override fun preload() {
    getLogger().logDebugOn("load unit: $unit fallback: $fallback")
    unit.preload()
  }

  override fun toString(): String {
    return "${this::class.simpleName}(unit=$unit, fallback=$fallback)"
  }
}
