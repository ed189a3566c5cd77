/*
 * Shows the loading bar while the image list is empty; once it has items, hides the bar and
 * submits the list to the adapter.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.view.View
import app.databinding.AbstractEditorBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.observeImageList(fragment: JalriLioFragment) {
    fragment.viewModel.imageList.collectLatest { state ->
        val binding =
            fragment.binding as AbstractEditorBinding? ?: return@collectLatest
        // Empty means loading, so an empty list never reaches the adapter.
        val isLoading = state.isEmpty()
        if (isLoading) {
            binding.loadingBar.visibility = View.VISIBLE
        } else {
            binding.loadingBar.visibility = View.GONE
            fragment.adapter.submitImages(state)
        }
    }
}
