/*
 * Holds the screen's state as private MutableStateFlows, each exposed read-only through
 * asStateFlow so that only this view model can write it. Building an instance launches initJob in
 * viewModelScope and then runs getBannerConfig from init, because property initializers run before
 * the init block. setImageEffect is the only public method that changes a flow. onCleared cancels
 * initJob.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.MainApplication
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.shared.camera.CameraXCameraUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the JalriLio screen.
 */
class JalriLioVM(
    private val application: MainApplication,
    private val cameraUseCase: CameraXCameraUseCase,
    private val drawRepository: DrawRepository,
) : SharedViewModel() {

    var sketchJob: Job? = null
    var bannerJob: Job? = null
    var isStarted = false

    private val _drawState = MutableStateFlow(RecordState(false, 0L))
    val drawState: StateFlow<RecordState> = _drawState.asStateFlow()

    private val _image = MutableStateFlow(ImageModel())
    val image: StateFlow<ImageModel> = _image.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _flag = MutableStateFlow(false)
    val flag: StateFlow<Boolean> = _flag.asStateFlow()

    private val _banner = MutableStateFlow(CustomStateNone())
    val banner: StateFlow<CustomStateNone> = _banner.asStateFlow()

    private val _imageList = MutableStateFlow<List<ImageModel>>(emptyList())
    val imageList: StateFlow<List<ImageModel>> = _imageList.asStateFlow()

    private val _effectState = MutableStateFlow(ImageEffectState.ORIGINAL)
    val effectState: StateFlow<ImageEffectState> = _effectState.asStateFlow()

    private val _selected = MutableStateFlow<Any?>(null)
    val selected: StateFlow<Any?> = _selected.asStateFlow()

    /**
     * Launched in viewModelScope while the instance is being built, before the init block runs.
     */
    val initJob: Job? = viewModelScope.launch {
    }

    init {
        getBannerConfig()
    }

    private fun getBannerConfig() {
        viewModelScope.launch {
        }
    }

    fun setImageEffect(state: ImageEffectState) {
        // StateFlow drops equal values, so setting the current effect again sends nothing new to
        // collectors.
        _effectState.value = state
    }

    override fun onCleared() {
        // Cancels only initJob. The coroutine launched by getBannerConfig and the public sketchJob
        // and bannerJob are not touched here.
        initJob?.cancel()
    }
}
