/*
 * Implements a one-argument function object whose behaviour depends on kind. Kinds 0 to 3 only
 * check the argument's type and return Unit. Kinds 4 and 5 choose an ad config to return. Any
 * other kind treats the argument as a changed unit id and may rebuild the ad factory.
 */
package app.ads

import app.talralix.config.AdUnitDefaults
import app.talralix.config.HakiConfig
import com.android.haki.HakiAdManager
import com.android.haki.ads.base.AdSession
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import com.android.haki.utils.getAppVersionName
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

// Several small callbacks share this class; kind selects which one runs.
class AdEventHandler(private val kind: Int) : (Any?) -> Any {
    override fun invoke(any: Any?): Any {
        // A cast to a type that does not match throws ClassCastException, so each branch also
        // checks its argument's type.
        when (kind) {
            0 -> {
                any as AdSession
                return Unit
            }
            1 -> {
                any as AdSession
                return Unit
            }
            2 -> {
                any as MediationConfig
                return Unit
            }
            3 -> {
                any as AnimeAlbumModel
                return Unit
            }
            4 -> {
                // Pick the variant matching the installed app version, if any
                val config = any as AdEnableConfig
                val variants = config.variants
                // A null variants list, or a list with no version match, falls back to returning
                // config itself.
                if (variants != null) {
                    val variant = variants.firstOrNull {
                        // The comparison ignores case, so a variant version "1.2.0-RC" matches an
                        // app version "1.2.0-rc", and the first match in list order wins.
                        it.version.equals(AnalyticsLogger.appContext().getAppVersionName(), ignoreCase = true)
                    }
                    return variant ?: config
                }
                return config
            }
            5 -> {
                val config = any as PlacementPrimaryConfig
                // A config with enable false is replaced by the shared disabled placement config
                // rather than returned.
                return if (!config.enable) HakiConfig.disabledPlacementConfig else config
            }
            else -> {
                val unitId = any as String
                HakiConfig.log.i("Thay đổi unitId: $unitId, tạo lại adFactory.. ")
                // Only ids with these two prefixes rebuild the factory into
                // HakiAdManager.ads.currentConfig; other ids are only logged.
                if (unitId.startsWith("haki_admob_") || unitId.startsWith("haki_applovin_")) {
                    HakiAdManager.ads.currentConfig = HakiConfig.requireHakiApp().createAdFactory(AdUnitDefaults)
                }
                return Unit
            }
        }
    }
}
