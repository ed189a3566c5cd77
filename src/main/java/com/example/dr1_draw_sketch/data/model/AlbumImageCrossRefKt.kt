/*
 * Turns flat joined query rows, one per album-image pair, into one AlbumWithImages per album id.
 * Each row becomes an ImageModel built from its image columns and an AlbumModel built from its
 * ab-prefixed columns. The first row for an album supplies that album's model, and later rows only
 * add their images to it. Albums keep the order in which their ids first appear.
 */
@file:JvmName("AlbumImageCrossRefKt")

package com.example.dr1_draw_sketch.data.model

fun List<AlbumWithImagesQuery>.mergeAlbumWithImage(): List<AlbumWithImages> {
   val result : MutableList<AlbumWithImages> = mutableListOf()
    forEach {
      val imageModel =   ImageModel(
            id = it.id,
            difficult = it.difficult,
            progress = it.progress,
            iconRemote = it.iconRemote,
            iconLocal = it.iconLocal,
            isPremium = it.isPremium,
            download = it.download,
            animeAlbumId = it.animeAlbumId,
            imageSuccessPath = it.imageSuccessPath,
            videoPath = it.videoPath,
            categoryId = it.categoryId,
            categoryName = it.categoryName,
            imageName = it.imageName,
            keyword = it.keyword,
            sortOrder = it.sortOrder,
            isFavorite = it.isFavorite
        )
      val albumModel = AlbumModel(
          id =it.abId,
          thumbnail = it.abThumbnail,
          name = it.abName,
          parentId = it.abParentId,
          sortOrder = it.abSortOrder,
          albumType = it.abAlbumType,
      )
        // This is a linear search for each row, so the cost grows with the number of rows times
        // the number of albums.
        val check = result.firstOrNull { it.album.id == albumModel.id }
        if (check != null){
            check.images.add(imageModel)
        }else {
            result.add(AlbumWithImages(albumModel,mutableListOf(imageModel)))
        }
    }
    return result
}
