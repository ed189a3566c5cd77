package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import com.example.dr1_draw_sketch.data.model.ImageModel

suspend fun CartoonVM.changeFavoriteState(item: ImageModel){
    // Throws if isFavorite is null, before either copy is changed.
    val newState = !item.isFavorite!!
    item.isFavorite = newState
    // Keep the cached copy in the image list in sync
    _images.value.find { item.id == it.id }?.isFavorite = newState

    repository.updateImage(item)
}
