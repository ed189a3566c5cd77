package home

import com.example.dr1_draw_sketch.data.model.AlbumWithImages

/**
 * Receives the album tapped in an album list.
 */
typealias AlbumClickCallback = (AlbumWithImages) -> Unit
