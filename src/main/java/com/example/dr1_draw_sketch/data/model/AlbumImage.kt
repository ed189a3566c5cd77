/*
 * Groups local images under a name; getFirstImage gives the first path or null.
 */
package com.example.dr1_draw_sketch.data.model

class AlbumImage(
    val localImages: List<LocalImage>?,
    val name: String
) {
    var path : String? = null
    fun getFirstImage() = localImages?.firstOrNull()?.path

}
