/*
 * Suspends until the repository's category count call completes and returns its result.
 */
package com.example.dr1_draw_sketch.data.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun countAllCategoryApiResult(repository: RemoteRepositoryImpl) = coroutineScope {
    async {
        repository.apiRepository.countAllCategory()
    }.await()
}
