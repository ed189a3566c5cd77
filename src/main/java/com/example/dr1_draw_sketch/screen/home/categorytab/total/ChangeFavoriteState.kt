/*
 * Flips an image's favorite flag in the view model's scope, logs it, copies it to the matching
 * trending entry and saves it.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import app.analytics.EcommerceAnalytics
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch

internal fun changeFavoriteState(model: ImageModel, vm: TotalViewModel) {
    vm.viewModelScope.launch {
        // The !! throws inside the launched coroutine if isFavorite is still null.
        model.isFavorite = !model.isFavorite!!
        EcommerceAnalytics.logCartChange(model)
        // only the first trending entry with the same id is synced
        vm.mutableTrendingImages.value.firstOrNull { it.id == model.id }?.isFavorite = model.isFavorite
        vm.drawRepository.updateImage(model)
    }
}
