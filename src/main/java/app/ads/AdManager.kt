package app.ads

import com.android.haki.plugin.LogTagDelegate
import mediation.AdFactory2

class AdManager {
    val log by LogTagDelegate("HakiAdManager")
    /**
     * Only enabled has a default, which is true. The other fields start unset (currentConfig null).
     */
    var enabled: Boolean = true
    lateinit var appOpenManager: AppOpenManager
    lateinit var sdkManager: AdSource
    var currentConfig: AdFactory2? = null
}
