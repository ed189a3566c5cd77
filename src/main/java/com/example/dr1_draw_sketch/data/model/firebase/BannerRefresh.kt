/*
 * Banner refresh settings: disabled by default, banner 10000, collapsible 120000.
 */
package com.example.dr1_draw_sketch.data.model.firebase

import androidx.annotation.Keep

@Keep
data class BannerRefresh(
    val enabled:Boolean = false,
    val banner:Int = 10000,
    val collapsible:Int = 120000,
)
