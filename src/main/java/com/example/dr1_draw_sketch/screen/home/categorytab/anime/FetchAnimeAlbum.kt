/*
 * Collects all anime albums into animeAlbums and records failures to Crashlytics. Unlike
 * fetchAlbum, it never touches the loading flag.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import resource.Success
import kotlinx.coroutines.flow.collectLatest
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal suspend fun fetchAnimeAlbum(viewModel: AnimeViewModel) {
    try {
        viewModel.drawRepository.getAllAnimeAlbum().collectLatest { result ->
            if (result is Success) {
                // Non-success results are skipped, so the previously stored list stays.
                viewModel.animeAlbums.value = result.data as List<AnimeAlbumModel>
            }
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}
