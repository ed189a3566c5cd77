/*
 * Immutable snapshot of the album screen, replaced through copy whenever any field changes.
 */
package com.example.dr1_draw_sketch.screen.album

import com.example.dr1_draw_sketch.data.model.ImageModel

data class StateUI(
    val images: List<ImageModel>,
    val folders: List<FolderModel>,
    val imagePaths: List<String>,
    val videoPaths: List<String>,
    val myRecordState: MyRecordState,
    val isPermission: Boolean
)
