package com.example.dr1_draw_sketch.data.repository.remote

import kotlinx.coroutines.flow.FlowCollector
import resource.Loading
import resource.Success

// Emits the loading state, then an empty result.
suspend fun FlowCollector<Any>.getAlbumByType() {
    // Loading is emitted first so collectors see it before any Success.
    emit(Loading)
    emit(Success(emptyList<Any>()))
}
