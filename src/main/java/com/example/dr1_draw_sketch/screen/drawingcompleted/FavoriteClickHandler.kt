/*
 * Turns a favorite click into a launched changeFavoriteState call on the fragment's view model; p1
 * must be a non-null ImageModel, and Unit is returned at once.
 */
package com.example.dr1_draw_sketch.screen.drawingcompleted

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.launch

class FavoriteClickHandler(private val fragment: DrawingCompletedFragment) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val data = p1 as ImageModel
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            data.changeFavoriteState(viewModel)
        }
        return Unit
    }
}
