/*
 * A search toggle, off by default, plus a keyword list, empty by default; @Keep stops shrinking
 * from removing it.
 */
package com.example.dr1_draw_sketch.constant

import androidx.annotation.Keep

@Keep
data class HomeImageSearch(
    val enable: Boolean = false,
    val keywords: List<String> = emptyList()
)
