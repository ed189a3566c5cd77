package com.example.dr1_draw_sketch.screen.drawingcompleted

import kotlinx.coroutines.flow.collectLatest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import resource.Success

suspend fun DrawingCompletedViewModel.fetchAlbum() {
    try {
        // collectLatest cancels unfinished handling of an earlier emission when a new one arrives.
        repository.getAllAlbumDrawingCompleted().collectLatest { result ->
            if (result is Success) albumsState.value = result.data
            // Loading ends on any result. A non-success result keeps the previous albums.
            loadingState.value = false
        }
    } catch (e: Exception) {
        // Errors are logged, not rethrown. If one occurs before the first result, loading stays
        // true.
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
