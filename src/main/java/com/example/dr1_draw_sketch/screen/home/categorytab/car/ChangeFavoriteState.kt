/*
 * Flips an image's favorite flag, copies the new value onto matching images in the loaded albums,
 * then saves it through the repository.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.car

import app.analytics.EcommerceAnalytics
import com.example.dr1_draw_sketch.data.model.ImageModel

suspend fun CarVM.changeFavoriteState(selectedImage: ImageModel) {
    // A null isFavorite throws here, before any album or repository change.
    selectedImage.isFavorite = !selectedImage.isFavorite!!
    val currentList = albums.value
    currentList.forEach { album ->
        album.images.find { image -> image.id == selectedImage.id }?.isFavorite =
            selectedImage.isFavorite

    }
    EcommerceAnalytics.firebaseAnalytics
    EcommerceAnalytics.logCartChange(selectedImage)
    repository.updateImage(selectedImage)
}
