/*
 * Wraps a single AlbumWithImages value as a variant of AlbumUiState.
 */
package album

import com.example.dr1_draw_sketch.data.model.AlbumWithImages

data class AlbumKpop(val album: AlbumWithImages) : AlbumUiState()
