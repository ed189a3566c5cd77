/*
 * Collects albums for the view model's current page, storing each successful list in albumsState.
 * Loading is cleared after every emission, whether it succeeded or not, and also after a failure.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import resource.Success
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun fetchAlbum(viewModel: AnimeViewModel) {
    try {
        viewModel.drawRepository.getAllAlbumById(viewModel.page).collectLatest { result ->
            if (result is Success) {
                viewModel.albumsState.value = result.data as List<AlbumWithImages>
            }
            viewModel.loading.value = false
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops normally instead of being recorded as a
        // crash.
        throw e
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        viewModel.loading.value = false
    }
}
