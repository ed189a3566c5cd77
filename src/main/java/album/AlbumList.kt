package album

import com.example.dr1_draw_sketch.data.model.ImageModel

/**
 * UI state holding a horizontal list of images (favourites, trending).
 */
data class AlbumList(val albums: List<ImageModel>) : AlbumUiState()
