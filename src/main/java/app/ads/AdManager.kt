package app.ads

import com.android.haki.plugin.LogTagDelegate
import mediation.AdFactory2

class AdManager {
    val log by LogTagDelegate("HakiAdManager")
    /**
     * Only enabled has a non-null default, which is true. The other fields start null.
     */
    var enabled: Boolean = true
    var appOpenManager: AppOpenManager? = null
    var adSource: AdSource? = null
    var currentConfig: AdFactory2? = null
}
