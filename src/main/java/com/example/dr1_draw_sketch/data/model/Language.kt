/*
 * Describes one selectable language, with a drawable resource id for its flag.
 */
package com.example.dr1_draw_sketch.data.model

import androidx.annotation.DrawableRes

data class Language(
    val name: String,
    val nameLocale: String,
    @DrawableRes val flagImg: Int,
    val locale: String,
)
