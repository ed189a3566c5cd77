/*
 * Builds local AlbumWithImages objects from network data and passes each response's image list to
 * the injected ImageMapper, so images go through the same conversion as elsewhere.
 * AlbumWithImageResponse is handled through the EntityMapper methods, and CategoryResponse through
 * mapToAlbumModel. Albums already stored locally can be paired with their images through
 * mapToAlbumImage.
 */
package com.example.dr1_draw_sketch.data.mapper

import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.response.AlbumWithImageResponse
import com.example.dr1_draw_sketch.data.model.api.response.CategoryResponse

class AlbumMapper(private val imageMapper: ImageMapper) :
    EntityMapper<AlbumWithImageResponse, AlbumWithImages> {

    /**
     * A null image list is treated as empty, so the result always holds a non-null mutable images
     * list.
     */
    override fun mapApiToLocal(apiModel: AlbumWithImageResponse): AlbumWithImages {
        return AlbumWithImages(
            album = AlbumModel(
                id = apiModel.id,
                name = apiModel.name,
                thumbnail = apiModel.thumbnail,
                parentId = apiModel.parentId,
                sortOrder = apiModel.sortOrder
            ),
            images = imageMapper.mapFromListApiToListLocal(
                apiModel.images ?: emptyList()
            ).toMutableList()
        )
    }

    override fun mapLocalToApi(localModel: AlbumWithImages): AlbumWithImageResponse {
        return AlbumWithImageResponse()
    }

    override fun mapFromListApiToListLocal(list: List<AlbumWithImageResponse>): List<AlbumWithImages> {
        return list.map { mapApiToLocal(it) }
    }

    override fun mapFromListLocalToListApi(list: List<AlbumWithImages>): List<AlbumWithImageResponse> {
        return emptyList()
    }

    /**
     * Pairs an existing album with its images, and with the default argument the album has no
     * images. The list is copied into a new mutable list, so later changes to the result do not
     * affect the caller's list.
     */
    fun mapToAlbumImage(
        albumModel: AlbumModel,
        list: List<ImageModel> = emptyList(),
    ): AlbumWithImages {
        return AlbumWithImages(
            album = albumModel,
            images = list.toMutableList()
        )
    }

    /**
     * Each nullable category field falls back to a default: 0 for id and sort order, and an empty
     * string for name, thumbnail and type. parentId is passed through unchanged. For example, a
     * category with only id 5 becomes album 5 with an empty name and sort order 0.
     */
    fun mapToAlbumModel(category: CategoryResponse): AlbumWithImages {
        return AlbumWithImages(
            AlbumModel(
                id = category.id ?: 0,
                name = category.categoryName ?: "",
                sortOrder = category.sortOrder ?: 0,
                thumbnail = category.thumbnail ?: "",
                albumType = category.categoryType ?: "",
                parentId = category.parentId
            ), images = imageMapper.mapFromListApiToListLocal(category.images ?: emptyList())
                .toMutableList()
        )
    }
}
