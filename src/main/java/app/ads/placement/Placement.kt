/*
 * Describes one ad placement by its ID. Each setting (enabled flag, ad type, unit ID, network,
 * frequency) is held in a ConfigResolver that starts from a default and can be overridden by
 * source. Equality and hashing use the ID alone, and toString prints each setting's resolved
 * value.
 */
package app.ads.placement

import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.ads.config.PlacementConfig
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.remote.JsonRemoteValue
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import timber.log.Timber

class Placement(val placementId: String) {

    val log: Timber.Tree by LogTagDelegate("Placement-$placementId")

    // Config Properties
    val enabled = ConfigResolver(true)
    val adType = ConfigResolver(AdType.EMPTY)
    val unitId = ConfigResolver<String?>("")
    val network = ConfigResolver<Network>(AnalyticsLogger.defaultNetwork())
    val frequency = ConfigResolver(-1L)

    companion object {
        fun JsonRemoteValue<PlacementConfig>.readConfig(): PlacementConfig {
            // The delegate's getValue receives this local property, so the name secondary is what
            // it sees.
            val secondary: PlacementConfig by this
            return secondary
        }
    }

    override fun equals(other: Any?): Boolean {
        // Two placements with the same ID are equal even if their settings differ.
        if (other is Placement) return placementId == other.placementId
        return false
    }

    override fun hashCode(): Int {
        return placementId.hashCode()
    }

    override fun toString(): String {
        return """

        -- Placement --
        ID         : "$placementId"
        Enable     : $enabled
        Ad Type    : $adType
        Network    : $network
        Unit ID    : $unitId
        Frequency    : $frequency
        """.trimIndent()
    }
}
