/*
 * Fills the view model's album and trending state on an IO coroutine, preferring the local store
 * and falling back to the remote category list. The local album flow is read first. When no
 * top-level albums come from it, remote categories are mapped to albums, published the same way
 * and cached locally. The loading flag brackets the whole run, and any exception is sent to
 * Crashlytics.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.total

import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.api.request.PagingRequest
import com.example.dr1_draw_sketch.data.model.api.response.CategoryHomeResponse
import resource.Success
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal fun fetchCategory(vm: TotalViewModel) {
    CoroutineScope(Dispatchers.IO).launch {
        // Raised before collection starts; the branches below clear it, and the final line clears
        // it again after collection ends or fails.
        vm.mutableLoading.value = true
        try {
            // collectLatest cancels the handler for an older local emission, including any nested
            // remote fetch it started, when a newer one arrives.
            vm.localRepositoryImpl.getAllAlbum().collectLatest { resource ->
                if (resource !is Success<*>) return@collectLatest
                // State is filled only while albums are still empty, so later local emissions do
                // not replace a list already shown.
                if (vm.mutableAlbums.value.isEmpty()) {
                    vm.mutableTrending.value = vm.groupAlbums(resource.data as List<AlbumWithImages>)
                    vm.mutableAlbums.value = (resource.data as List<AlbumWithImages>).filter { it.album.parentId == 0 }
                    vm.buildItems()
                }
                // Example: if local data has two albums with parentId 0, loading ends here; if it
                // is empty or every album has another parentId, the remote fetch runs.
                if (vm.mutableAlbums.value.isNotEmpty()) {
                    vm.mutableLoading.value = false
                    return@collectLatest
                }
                vm.remoteRepositoryImpl.getCategoryHome(PagingRequest(0, 1000))
                    .collectLatest { resource1 ->
                        if (resource1 is Success<*>) {
                            val categories =
                                (resource1.data as CategoryHomeResponse).categories ?: emptyList()
                            val albums = categories.map { category ->
                                vm.albumMapper.mapToAlbumModel(category = category)
                            }
                            vm.mutableTrending.value = vm.groupAlbums(albums)
                            vm.mutableAlbums.value = albums.filter { it.album.parentId == 0 }
                            vm.buildItems()
                            // Every mapped album, including those whose parentId is not 0, is
                            // stored locally.
                            for (image in albums) {
                                vm.localRepositoryImpl.insertAlbumImage(image)
                            }
                        }
                        // Cleared after each remote emission, whether or not it was a success.
                        vm.mutableLoading.value = false
                    }
            }
        } catch (e: Exception) {
            // The error is recorded and not rethrown, so execution still reaches the final loading
            // reset.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        vm.mutableLoading.value = false
    }
}
