/*
 * Collects albums from the repository for lastUpdateTime and publishes them to the view model's
 * flows, with their images flattened into one list in album order.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon

import com.example.dr1_draw_sketch.data.model.ImageModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.collectLatest
import resource.Success

suspend fun CartoonVM.fetchAlbumRoutine(){
    try {
        repository.getAllAlbumById(lastUpdateTime).collectLatest {
            // Non-Success results leave the lists untouched but still clear the loading flag.
            if (it is Success) {
                _albums.value = it.data
                val allImages = mutableListOf<ImageModel>()
                it.data.forEach { album ->
                    allImages.addAll(album.images)
                }
                _images.value = allImages.toList()
            }
            _isLoading.value = false
        }
    }catch (e : Exception){
        FirebaseCrashlytics.getInstance().recordException(e)
        _isLoading.value = false
    }

}
