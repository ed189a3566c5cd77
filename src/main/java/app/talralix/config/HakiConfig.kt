/*
 * Central runtime settings for the Haki ad library. It gives access to the running
 * HakiApplication, parses the bundled placement list from a raw resource, and holds remotely
 * tunable flags, timings, pool sizes and app update texts. Each remote property is delegated to a
 * typed remote value that has its key and a default. Initialization reads resources through
 * requireHakiApp(), so the object must not be touched before the application context is a
 * HakiApplication.
 */
package app.talralix.config

import com.android.haki.HakiApplication
import com.android.haki.R
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.remote.BooleanRemoteValue
import com.android.haki.remote.JsonRemoteValue
import com.android.haki.remote.LongRemoteValue
import com.android.haki.remote.StringRemoteValue
import com.android.haki.utils.GsonHolder
import core.AppContextHolder
import kotlin.time.Duration.Companion.seconds

object HakiConfig {
    val log by LogTagDelegate("HakiConfig")
    /**
     * Throws IllegalStateException when AppContextHolder.context is null or is of another type.
     */
    fun requireHakiApp(): HakiApplication = AppContextHolder.context as? HakiApplication ?: error("Haki has not been initialized.")
    /**
     * Declared after log, which it uses. It runs when the object initializes, so a missing
     * placements raw resource (getIdentifier returns 0) makes the whole object fail with
     * IllegalStateException.
     */
    val placements = requireHakiApp().run {
        val resId = resources.getIdentifier("placements", "raw", packageName)
        val json = if (resId != 0) {
            val stream = resources.openRawResource(resId)
            val text = stream.bufferedReader().use {
                it.readText()
            }
            stream.close()
            text
        } else null
        checkNotNull(json) { "Khong tim thay R.raw.placements.json" }
        log.i("haki.json: $json")
        // The parsed bundled config is always marked enabled, whatever its JSON says.
        GsonHolder.gson.fromJson(json, PlacementPrimaryConfig::class.java).apply { enable = true }
    }
    var haki_enable: AdEnableConfig by JsonRemoteValue("haki_enable", AdEnableConfig()).apply { transform = { v -> v.validate() } }
    /**
     * Defaults to the bundled placements, and its transform calls resolve() on the value.
     */
    val haki_primary_placements: PlacementPrimaryConfig by JsonRemoteValue("haki_primary_placements", placements).apply { transform = { v -> v.resolve() } }
    /** Stands in for the remote placement list while it is switched off: no placements, disabled. */
    val disabledPlacementConfig = PlacementPrimaryConfig(enable = false)
    var haki_fallback_enabled: Boolean by BooleanRemoteValue("haki_fallback_enabled", true)
    var haki_ad_guard_enabled: Boolean by BooleanRemoteValue("haki_ad_guard_enabled", true)
    var haki_jetpack_compose_enabled: Boolean by BooleanRemoteValue("haki_jetpack_compose_enabled", false)
    /**
     * Durations are stored in milliseconds: 30 seconds gives 30000, 20 seconds gives 20000, and
     * the inline default is 0.
     */
    var haki_timeout: Long by LongRemoteValue("haki_timeout", 30.seconds.inWholeMilliseconds)
    var haki_fullscreen_frequency: Long by LongRemoteValue("haki_fullscreen_frequency", 20.seconds.inWholeMilliseconds)
    var haki_inline_frequency: Long by LongRemoteValue("haki_inline_frequency", 0.seconds.inWholeMilliseconds)
    var haki_pool_size_fullscreen: Long by LongRemoteValue("haki_pool_size_fullscreen", 1L)
    var haki_pool_size_native: Long by LongRemoteValue("haki_pool_size_native", 2L)
    val dialogLayoutId = R.layout.haki_dl_default
    internal var haki_app_update_type: String by StringRemoteValue("haki_app_update_type", "none")
    internal val haki_app_update_mode: String by StringRemoteValue("haki_app_update_mode", "default")
    internal val haki_app_update_content: String by StringRemoteValue("haki_app_update_content", "- 🛠 Fix crash issues\n- 🚀 Improve performance\n- 🔒 Security enhancements\n- 🎉 More exciting features")
}
