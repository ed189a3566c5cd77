/*
 * Collects album results into the view model's state; only Success results replace the albums.
 */
package com.example.dr1_draw_sketch.screen.drawingcompleted

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import resource.Success

suspend fun DrawingCompletedViewModel.fetchAlbum() {
    try {
        repository.getAllAlbumDrawingCompleted().collectLatest { result ->
            if (result is Success) albumsState.value = result.data
            // Loading ends even when a result is not a Success.
            loadingState.value = false
        }
    } catch (e: Exception) {
        // Cancellation must propagate, so it is rethrown before the handling below.
        if (e is CancellationException) throw e
        // Errors are logged, not rethrown. Loading also ends on an error.
        loadingState.value = false
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
