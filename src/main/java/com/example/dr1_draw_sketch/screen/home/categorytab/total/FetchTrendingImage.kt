/*
 * Loads trending images on an IO coroutine, stores each successful emission in the view model and
 * rebuilds its items, recording failures to Crashlytics.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.data.model.ImageModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import resource.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun fetchTrendingImage(vm: TotalViewModel) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // Non-success emissions are skipped and keep the previous list; collectLatest cancels
            // an older emission's handler when a newer one arrives.
            vm.drawRepository.getImageTrending().collectLatest { resource1 ->
                if (resource1 is Success<*>) {
                    vm.mutableTrendingImages.value = resource1.data as List<ImageModel>
                    vm.buildItems()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
