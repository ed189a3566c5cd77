package com.android.haki.ads.config

import androidx.annotation.Keep
import app.ads.AdEventHandler

/**
 * The placement list, local (raw/placements.json) or remote ('haki_primary_placements').
 */
@Keep
data class PlacementPrimaryConfig(
    var enable: Boolean = true,
    val placements: List<PlacementConfig> = emptyList(),
) {
    fun resolve(): PlacementPrimaryConfig = AdEventHandler(5).invoke(this) as PlacementPrimaryConfig
}
