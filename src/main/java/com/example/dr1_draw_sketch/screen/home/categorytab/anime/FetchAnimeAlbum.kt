package com.example.dr1_draw_sketch.screen.home.categorytab.anime

import common.Success
import kotlinx.coroutines.flow.collectLatest
import logging.ErrorLogger

internal suspend fun fetchAnimeAlbum(viewModel: AnimeVM) {
    try {
        // Non-Success results are ignored, and unlike fetchAlbum no loading flag is cleared here.
        viewModel.drawRepository.getAllAnimeAlbum().collectLatest { result ->
            if (result is Success) {
                viewModel.animeAlbums.i(result.data)
            }
        }
    } catch (e: Exception) {
        ErrorLogger.log(e, e)
    }
}
