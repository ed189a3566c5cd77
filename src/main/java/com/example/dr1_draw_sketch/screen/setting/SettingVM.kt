/*
 * Keeps the favorite images for the settings screen in a mutable state flow and exposes a
 * read-only view of it. setup does nothing.
 */
package com.example.dr1_draw_sketch.screen.setting

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.data.repository.remote.ApiRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SettingVM(val drawRepository: DrawRepository, apiRepository: ApiRepositoryImpl) : SharedViewModel() {
    val favoriteImages = MutableStateFlow<MutableList<ImageModel>>(arrayListOf())
    /**
     * This view reports each value assigned to favoriteImages.
     */
    val favoriteImagesFlow = favoriteImages.asStateFlow()

    fun setup() {}
}
