/*
 * Extension functions on SettingVM, each running its work in viewModelScope; changeFavoriteState
 * flips an image's favorite flag, logs it and saves it through drawRepository.
 */
package com.example.dr1_draw_sketch.screen.setting

import app.analytics.EcommerceAnalytics
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch

fun SettingVM.addImage() {
    viewModelScope.launch {
    }
}

fun SettingVM.fetchData() {
    viewModelScope.launch {
    }
}

fun SettingVM.changeFavoriteState(image: ImageModel) {
    viewModelScope.launch {
        // Null counts as not favorite, so null or false becomes true and true becomes false.
        val newFavorite = image.isFavorite != true
        favoriteImages.value.find { it.imageName == image.imageName }?.let {
            it.isFavorite = newFavorite
        }
        image.isFavorite = newFavorite
        EcommerceAnalytics.logCartChange(image)
        drawRepository.updateImage(image)
    }
}
