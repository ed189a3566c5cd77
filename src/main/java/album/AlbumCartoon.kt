/*
 * AlbumUiState variant carrying a list of AlbumWithImages values, possibly empty.
 */
package album

import com.example.dr1_draw_sketch.data.model.AlbumWithImages

data class AlbumCartoon(val albums: List<AlbumWithImages>) : AlbumUiState()
