package album

/**
 * One row of the home feed; HomeAdapter picks the row layout by the subtype.
 */
sealed class AlbumUiState
