/*
 * Wraps the album image fetch in a cold Flow that emits Loading first. It then emits Success,
 * holding the album with its images mapped to local models, or ExceptionResult if the fetch or the
 * mapping throws.
 */
package com.example.dr1_draw_sketch.data.repository.remote

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.ExceptionResult
import resource.Loading
import resource.Success

internal fun ApiRepositoryImpl.imageFlowForAlbum(album: AlbumModel): Flow<Any> =
    flow {
        emit(Loading)
        try {
            // Runs the request on the IO dispatcher, so collecting on the main thread does not
            // block it.
            val imageResponseResult = withContext(Dispatchers.IO) { albumImages(album) }
            emit(Success(AlbumWithImages(album, imageMapper.mapFromListApiToListLocal(imageResponseResult).toMutableList())))
        } catch (e: Exception) {
            emit(ExceptionResult(e))
        }
    }
