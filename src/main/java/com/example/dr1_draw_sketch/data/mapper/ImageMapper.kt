package com.example.dr1_draw_sketch.data.mapper

import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.api.response.ImageResponse

class ImageMapper : EntityMapper<ImageResponse, ImageModel> {
    override fun mapApiToLocal(apiModel: ImageResponse): ImageModel {
        // The numeric premium and beautiful flags become booleans by comparing them with 0, so 1
        // gives true and 0 gives false. A missing count becomes 0.
        return ImageModel(
            id = apiModel.id,
            iconRemote = apiModel.iconRemote,
            imageName = apiModel.imageName,
            categoryName = apiModel.categoryName,
            categoryId = apiModel.categoryId,
            animeAlbumId = apiModel.animeAlbumId,
            isFavorite = false,
            isPremium = apiModel.isPremium != 0,
            isBeautiful = apiModel.isBeautiful != 0,
            iconLocal = "",
            download = apiModel.download,
            difficult = apiModel.difficult,
            keyword = apiModel.keyword,
            progress = FilterProgressState.TODO,
            sortOrder = apiModel.sortOrder,
            count = apiModel.count ?: 0,
        )
    }

    /**
     * Only id and categoryName are set here, and every other response field keeps the default
     * value of its constructor.
     */
    override fun mapLocalToApi(localModel: ImageModel): ImageResponse {
        return ImageResponse(
            id = localModel.id,
            categoryName = localModel.categoryName
        )
    }

    /**
     * Maps each element in order, and an empty list gives an empty result.
     */
    override fun mapFromListApiToListLocal(list: List<ImageResponse>): List<ImageModel> {
        return list.map { mapApiToLocal(it) }
    }

    override fun mapFromListLocalToListApi(list: List<ImageModel>): List<ImageResponse> {
        return list.map { mapLocalToApi(it) }
    }
}
