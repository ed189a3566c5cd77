package com.example.dr1_draw_sketch.screen.home.categorytab.total

import common.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tracking.AnalyticsNames

internal fun fetchTrendingImage(vm: TotalVM) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            // Each successful emission replaces favorites and rebuilds items; other emissions are
            // ignored.
            vm.drawRepository.getImageTrending().collectLatest { resource1 ->
                if (resource1 is Resource.Success) {
                    vm.mutableFavorites.value = resource1.data
                    buildItems(vm)
                }
            }
        } catch (e: Exception) {
            // Logged, not rethrown; no loading state is touched here.
            AnalyticsNames.logException(e, e)
        }
    }
}
