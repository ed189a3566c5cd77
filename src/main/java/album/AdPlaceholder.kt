package album

/**
 * UI state for a native ad row; small selects the compact ad layout.
 */
data class AdPlaceholder(val small: Boolean) : AlbumUiState()
