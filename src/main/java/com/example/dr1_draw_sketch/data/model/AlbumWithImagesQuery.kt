package com.example.dr1_draw_sketch.data.model

/**
 * One row of an album joined with one of its images (AlbumDao's relation queries): the album
 * columns carry the ab prefix, the image columns keep ImageModel's names.
 * mergeAlbumWithImage groups these rows into AlbumWithImages.
 */
data class AlbumWithImagesQuery(
    val abId: Int,
    val abThumbnail: String,
    val abName: String,
    val abParentId: Int,
    val abSortOrder: Int,
    val abAlbumType: String,
    val id: Int?,
    val iconRemote: String?,
    val iconLocal: String?,
    val imageName: String?,
    val categoryName: String?,
    val categoryId: Int?,
    val animeAlbumId: Int?,
    val isFavorite: Boolean?,
    val isPremium: Boolean?,
    val imageSuccessPath: String?,
    val download: Int?,
    val difficult: Int?,
    val keyword: String?,
    val videoPath: String?,
    val progress: FilterProgressState?,
    val sortOrder: Int?,
)
