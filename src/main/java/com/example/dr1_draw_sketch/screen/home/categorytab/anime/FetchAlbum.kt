package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import common.Success
import kotlinx.coroutines.flow.collectLatest
import logging.ErrorLogger

internal suspend fun fetchAlbum(viewModel: AnimeVM) {
    try {
        viewModel.drawRepository.getAllAlbumById(viewModel.page).collectLatest { result ->
            if (result is Success) {
                viewModel.albumsState.i(result.data)
            }
            // Loading is cleared after every emission, including non-Success results, which leave
            // albumsState unchanged.
            viewModel.loading.value = false
        }
    } catch (e: Exception) {
        ErrorLogger.log(e, e)
    }
}
