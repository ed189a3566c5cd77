/*
 * Collects the albums for one category into CarVM and clears the loading flag on each result or on
 * an error; cancellation is rethrown instead of being recorded.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collectLatest
import resource.Success

suspend fun CarVM.fetchAlbum() {
    try {
        val categoryId: Long = 20
        repository.getAllAlbumById(categoryId).collectLatest { result ->
            if (result is Success) {
                mutableAlbums.value = result.data
            }
            // This runs for every emission, successful or not, so loading ends at the first
            // result, and a failed result leaves the previous albums in place.
            mutableLoading.value = false
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        mutableLoading.value = false
    }
}
