/*
 * Produces the emissions of a flow that loads one album's images through albumDao. It runs as an
 * extension on a FlowCollector, so it needs that receiver, as inside a flow builder.
 */
package com.example.dr1_draw_sketch.data.repository

import resource.Loading
import resource.Resource
import resource.Success

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages

import kotlinx.coroutines.flow.FlowCollector

class ImageByAlbumBlock(
    private val album: AlbumModel,
    private val repository: LocalRepositoryImpl
) {
    // Emits a loading state first, then the album together with its images.
    suspend operator fun FlowCollector<Resource<AlbumWithImages>>.invoke() {
        emit(Loading)
        // The query finishes before Success is emitted, so collectors see Loading while it runs.
        // The album id is widened to Long for the DAO.
        emit(
            Success(
                AlbumWithImages(
                    album = album,
                    images = repository.albumDao.getAlbumWithImage(album.id.toLong()).toMutableList()
                )
            )
        )
    }
}
