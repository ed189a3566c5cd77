/*
 * Holds one category filter option. Because id and isSelected are vars, the selection can be
 * changed on the same instance.
 */
package com.example.dr1_draw_sketch.data.model

import androidx.annotation.Keep

@Keep
data class CategoryFilterModel(
    var id: Int? = 0,
    val sortOrder: Int? = 0,
    val categoryName: String? = "",
    val categoryType: String? = "",
    val iconRemote: String? = "",
    var isSelected: Boolean? = false,
    val categoryParentId: Int? = 0
)
