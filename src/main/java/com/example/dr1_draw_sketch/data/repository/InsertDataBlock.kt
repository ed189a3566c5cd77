/*
 * Stores albums and album–image cross references through albumDao, each insert as a child
 * coroutine of the receiver scope.
 */
package com.example.dr1_draw_sketch.data.repository

import com.example.dr1_draw_sketch.data.model.AlbumImageCrossRef
import com.example.dr1_draw_sketch.data.model.AlbumModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InsertDataBlock(
    private val albums: List<AlbumModel>,
    private val repository: LocalRepositoryImpl,
    private val albumImage: List<AlbumImageCrossRef>
) {
    // Inserts every album in its own coroutine, then launches the cross-reference inserts.
    suspend operator fun CoroutineScope.invoke(): Job {

        // These launches are not awaited, so album inserts run concurrently in no fixed order.
        albums.forEach {
            launch {
                repository.albumDao.insertAlbum(it)
            }
        }

        // The returned Job covers only the cross-reference inserts. Album inserts are its
        // siblings, so joining it does not wait for them.
        return launch {
            albumImage.forEach { image ->
                launch {
                    repository.albumDao.insertAlbumImageCrossRef(image)
                }
            }
        }
    }
}
