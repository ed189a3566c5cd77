/*
 * Converts category filter entries in both directions between the network response and the local
 * model, copying each field by name. The list methods apply the single-item mapping to every
 * element and keep the original order.
 */
package com.example.dr1_draw_sketch.data.mapper

import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.model.api.response.CategoryFilterResponse

class CategoryFilterMapper : EntityMapper<CategoryFilterResponse, CategoryFilterModel> {
    /**
     * A null categoryName becomes an empty string, and the other fields are copied unchanged.
     */
    override fun mapApiToLocal(apiModel: CategoryFilterResponse): CategoryFilterModel {
        return CategoryFilterModel(
            id = apiModel.id,
            sortOrder = apiModel.sortOrder,
            categoryName = apiModel.categoryName ?: "",
            categoryType = apiModel.categoryType,
            iconRemote = apiModel.iconRemote,
            categoryParentId = apiModel.categoryParentId
        )
    }

    /**
     * The same empty-string fallback for the name is applied in this direction too.
     */
    override fun mapLocalToApi(localModel: CategoryFilterModel): CategoryFilterResponse {
        return CategoryFilterResponse(
            id = localModel.id,
            sortOrder = localModel.sortOrder,
            categoryName = localModel.categoryName ?: "",
            categoryType = localModel.categoryType,
            iconRemote = localModel.iconRemote,
            categoryParentId = localModel.categoryParentId
        )
    }

    /**
     * The output has the same size and order as the input, and an empty input gives an empty list.
     */
    override fun mapFromListApiToListLocal(list: List<CategoryFilterResponse>): List<CategoryFilterModel> {
        return list.map { mapApiToLocal(it) }
    }

    override fun mapFromListLocalToListApi(list: List<CategoryFilterModel>): List<CategoryFilterResponse> {
        return list.map { mapLocalToApi(it) }
    }
}
