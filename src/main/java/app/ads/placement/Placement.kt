package app.ads.placement

import com.android.haki.ads.base.AdType
import com.android.haki.ads.config.PlacementConfig
import com.android.haki.plugin.LogTagDelegate
import com.android.haki.remote.JsonRemoteValue
import com.example.dr1_draw_sketch.worker.AnalyticsLogger
import timber.log.Timber

class Placement(val id: String) {

    private val log: Timber.Tree by LogTagDelegate("Placement-$id")

    // Config Properties
    val enabled = ConfigResolver(true)
    val adType = ConfigResolver(AdType.EMPTY)
    val unitId = ConfigResolver("")
    val network = ConfigResolver(AnalyticsLogger.defaultNetwork())
    val frequency = ConfigResolver(-1L)

    companion object {
        fun JsonRemoteValue.readConfig(): PlacementConfig {
            // The local name reaches the delegate as the property, so renaming it changes what the
            // delegate receives.
            val secondary: PlacementConfig by this
            return secondary
        }
    }

    /**
     * Identity is the id alone, so placements with different resolved config are still equal;
     * hashCode uses only id to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Placement) return id == other.id
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return """

        -- Placement --
        ID         : "$id"
        Enable     : $enabled
        Ad Type    : $adType
        Network    : $network
        Unit ID    : $unitId
        Frequency    : $frequency
        """.trimIndent()
    }
}
