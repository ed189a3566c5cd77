/*
 * Home event entry whose id, name and image default to zero or empty.
 */
package com.example.dr1_draw_sketch.data.model.firebase

import androidx.annotation.Keep

@Keep
data class HomeEvent(
    val id:Int = 0,
    val name:String = "",
    val image:String = ""
)
