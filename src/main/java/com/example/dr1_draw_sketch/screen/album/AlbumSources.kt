package com.example.dr1_draw_sketch.screen.album

import android.content.Context
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import media.ImageScanner
import resource.Success

/**
 * The images of the upload album (9999), as fetchUploadedAlbum reads them; Loading and failed
 * results are skipped.
 */
internal fun DrawRepository.getAllImages(): Flow<List<ImageModel>> =
    getImageByAlbum(AlbumModel(id = 9999, name = "uploaded"))
        .filterIsInstance<Success<AlbumWithImages>>()
        .map { it.data.images }

/**
 * The device's images grouped by folder, read from MediaStore off the main thread; a failed
 * query gives an empty list.
 */
internal fun DrawRepository.getAllFolders(context: Context): Flow<List<FolderModel>> =
    flow { emit(ImageScanner.scanAlbums(context) ?: emptyList()) }
        .flowOn(Dispatchers.IO)
