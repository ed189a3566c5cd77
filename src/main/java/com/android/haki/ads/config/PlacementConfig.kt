package com.android.haki.ads.config

import androidx.annotation.Keep
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network

/**
 * One placement entry of raw/placements.json, of remote 'haki_primary_placements' or of the
 * placement's own remote key. A null field leaves the value from the other sources.
 */
@Keep
data class PlacementConfig(
    val id: String? = null,
    val adType: AdType? = null,
    val enable: Boolean? = null,
    val network: Network? = null,
    val unitId: String? = null,
    val fallback: Boolean? = null,
    val frequency: Long? = null,
)
