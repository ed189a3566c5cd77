/*
 * Emits Loading, then collects the album's images from the local repository to completion and
 * emits them as a single Success. Any exception goes to Crashlytics and is emitted as
 * ExceptionResult instead.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.ExceptionResult
import resource.Loading
import resource.Resource
import resource.Success

import com.google.firebase.crashlytics.FirebaseCrashlytics

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages

import kotlinx.coroutines.flow.flow

internal fun DrawRepository.getImageByAlbumFlow(album: AlbumModel) = flow<Resource<AlbumWithImages>> {
    // loading status
    emit(Loading)
    // Starts empty, so if the local flow emits no Success the result is the album with no images.
    var albumWithImages = AlbumWithImages(album, mutableListOf())
    try {
        localRepository
            .getImageByAlbum(album)
            .collect {
                if (it is Success) {
                    // Each later Success replaces the earlier one, so only the last emitted image
                    // list is kept.
                    albumWithImages = AlbumWithImages(album, it.data.images)
                }
            }
        emit(Success(albumWithImages))
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        emit(ExceptionResult(e))
    }
}
