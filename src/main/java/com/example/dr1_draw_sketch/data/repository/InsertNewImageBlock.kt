/*
 * Inserts one ImageModel through imageDao directly in the calling coroutine. It launches nothing,
 * so the CoroutineScope receiver goes unused.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.ImageModel

import kotlinx.coroutines.CoroutineScope

class InsertNewImageBlock(
    private val imageModel: ImageModel,
    private val repository: LocalRepositoryImpl
) {
    suspend operator fun CoroutineScope.invoke() {
        repository.imageDao.insertImage(imageModel)
    }
}
