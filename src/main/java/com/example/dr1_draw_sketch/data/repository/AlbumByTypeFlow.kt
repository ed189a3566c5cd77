/*
 * Emits Loading, gathers an album list into a local reference by collecting either the all-albums
 * flow or the local by-type flow with its remote fallback, then emits Success with whatever was
 * gathered.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.ExceptionResult
import resource.Loading
import resource.Resource
import resource.Success
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

suspend fun FlowCollector<Resource<List<AlbumWithImages>>>.albumByTypeFlow(
    repository: DrawRepository,
    type: AlbumType,
    isFetchNew: Boolean?,
) {
    emit(Loading)
    val result = Ref.ObjectRef<List<AlbumWithImages>>()
    // The list starts empty, so if no Success ever arrives the final emit is Success with an empty
    // list.
    result.element = emptyList()
    try {
        when (type) {
            AlbumType.All ->
                repository.getAllAlbum()
                    .collect(AllAlbumResultCollector<Any>(result))

            else ->
                repository.localRepository.getAlbumByType(type, isFetchNew)
                    .collect(AlbumByTypeCollector<Any>(result, repository, type, isFetchNew))
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        // Returning here means a failed load yields ExceptionResult and is never followed by a
        // Success.
        emit(ExceptionResult(e))
        return
    }
    emit(Success(result.element))
}
