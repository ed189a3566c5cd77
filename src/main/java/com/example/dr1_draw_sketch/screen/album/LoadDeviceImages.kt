package com.example.dr1_draw_sketch.screen.album

import android.content.Context
import media.ImageScanner
import com.example.dr1_draw_sketch.data.model.AlbumImage

/**
 * Load image folders from device storage and map JalriLio images paths into UI state.
 */
internal suspend fun loadDeviceImages(context: Context, viewModel: AlbumVM) {
    // A null result clears both folders and imagePaths.
    val allLocalImages: List<AlbumImage> = ImageScanner.scanAlbums(context) ?: emptyList()

    // Paths come from the first folder whose name contains JalriLio; null entries map to empty
    // strings.
    viewModel._uiState.value = viewModel._uiState.value.copy(
        folders = allLocalImages,
        imagePaths = allLocalImages
            .find { it.name.contains("JalriLio") }
            ?.localImages?.map { it?.path ?: "" } ?: emptyList()
    )
}
