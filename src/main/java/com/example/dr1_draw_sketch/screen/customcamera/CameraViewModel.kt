package com.example.dr1_draw_sketch.screen.customcamera

import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the camera screen; holds the image the screen was opened with.
 */
class CameraViewModel(private val drawRepository: DrawRepository) : SharedViewModel() {
    val imageNavigate = MutableStateFlow<ImageModel?>(null)
}
