/*
 * Lists the files in a fixed video folder under external storage, filtered by EventFileFilter, and
 * stores their absolute paths in UI state.
 */
package com.example.dr1_draw_sketch.screen.album

import android.os.Environment
import app.logs.EventFileFilter
import java.io.File

/**
 * Load video file paths from the external DCIM/JalriLio/Video folder.
 */
internal suspend fun fetchVideoFiles(viewModel: AlbumVM) {
    val videoDirPath = java.lang.String.join("",
        Environment.getExternalStorageDirectory().absolutePath,
        "/DCIM/JalriLio/Video"
    )
    val videoDir = File(videoDirPath)
    // A missing folder, or a path that is a plain file, leaves UI state unchanged.
    if (!videoDir.exists() || !videoDir.isDirectory) return

    videoDir.listFiles(EventFileFilter(2))?.let { files ->
        files.forEach { _ ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                videoPaths = files.map { it.absolutePath }
            )
        }
    }
}
