/*
 * Wraps one AlbumWithImages value as a variant of AlbumUiState.
 */
package album

import com.example.dr1_draw_sketch.data.model.AlbumWithImages

data class Album(val albumWithImages: AlbumWithImages) : AlbumUiState()
