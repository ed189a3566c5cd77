/*
 * Loads an album's images and sets the shown album, its images and up to three other albums picked
 * from previousImages.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import resource.Success
import kotlinx.coroutines.flow.collectLatest

suspend fun AnimeAlbumViewModel.initAlbum(animeAlbum: AnimeAlbumModel) {
    // A null albumId is queried as album 0.
    drawRepository.getImageByAlbum(AlbumModel(animeAlbum.albumId ?: 0)).collectLatest { imageState ->
        if (imageState is Success) {
            // A model with a thumbnail is used as is; otherwise the stored category with the same
            // albumId is used, falling back to the given model.
            albumState.value =
                if (!animeAlbum.thumbnail.isNullOrEmpty()) {
                    animeAlbum
                } else {
                    categories.firstOrNull {
                        it.albumId == animeAlbum.albumId
                    } ?: animeAlbum
                }
            // Only images whose isBeautiful is exactly true are kept; a null counts as excluded.
            // sortedBy places isPremium false before true and keeps the order within each group.
            imagesState.value =
                imageState.data.images.filter {
                    it.isBeautiful == true
                }.sortedBy { it.isPremium }
            val currentAlbumId = animeAlbum.albumId
            // previousImages comes from fetchAlbumAnime; the current album is skipped by the id
            // passed in here.
            val displayList = previousImages
                .filter { album -> album.album.id != currentAlbumId } // Skip the current
                .shuffled()
                .take(3)
            categoriesState.value = displayList
        }
    }
}
