package com.example.dr1_draw_sketch.data.mapper

/**
 * Two-way mapping between an API model and its local model, one item or a whole list at a time.
 */
interface EntityMapper<Api, Local> {
    fun mapApiToLocal(apiModel: Api): Local

    fun mapLocalToApi(localModel: Local): Api

    fun mapFromListApiToListLocal(list: List<Api>): List<Local>

    fun mapFromListLocalToListApi(list: List<Local>): List<Api>
}
