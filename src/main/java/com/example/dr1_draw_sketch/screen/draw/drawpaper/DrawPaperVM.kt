package com.example.dr1_draw_sketch.screen.draw.drawpaper

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.MainApplication
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.screen.draw.jalrilio.AlbumStateSelected
import com.example.dr1_draw_sketch.screen.draw.jalrilio.CustomState
import com.example.dr1_draw_sketch.screen.draw.jalrilio.CustomStateNone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DrawPaperVM(
    val context: MainApplication,
    val repository: DrawRepository,
) : SharedViewModel() {


    /* =========================
         * STATE
         * ========================= */

    val imageState = MutableStateFlow(ImageModel())
    val imageStateFlow = imageState.asStateFlow()

    val progressVisible = MutableStateFlow(false)
    val progressVisibleFlow = progressVisible.asStateFlow()

    val filterState = MutableStateFlow<CustomState?>(CustomStateNone())
    val filterStateFlow = filterState.asStateFlow()

    val imagesState = MutableStateFlow<List<ImageModel>>(emptyList())
    val imagesStateFlow = imagesState.asStateFlow()

    /** True once the image has been on screen for about ten seconds (see runTickLoop). */
    var initialized = false
    fun setProgressVisible() {
        // Each call flips the flag, so two calls restore the original value.
        progressVisible.value = !progressVisible.value
    }

    /* =========================
     * INIT
     * ========================= */
    private var updateImageJob: Job? = null

    private val initJob: Job? = viewModelScope.launch {
        runTickLoop(this@DrawPaperVM, this)
    }

    /* =========================
     * PUBLIC API
     * ========================= */
    fun updateCountImage(newImage: ImageModel?) = viewModelScope.launch {
        if (newImage == null) return@launch
        updateCountImageIfRemote(this@DrawPaperVM, newImage)
    }


    fun cancelWork() {
        // Only the initial load is cancelled here.
        initJob?.cancel()
    }

    fun setImage(image: ImageModel) {
        // Set first so the progress change below applies to the new image.
        imageState.value = image
        updateImageProgress(FilterProgressState.DRAWING)
        updateImage(image)
    }

    /* =========================
     * INTERNAL
     * ========================= */
    fun updateImageProgress(filterProgressState: FilterProgressState) {
        viewModelScope.launch {
            updateImageProgress(this@DrawPaperVM, filterProgressState)
        }
    }

    /** The application, under the name the save helper reads it by. */
    val app: MainApplication get() = context

    /** Puts the photos picked on the device after the suggested images, as local images. */
    fun addImages(uris: List<Uri>) {
        imagesState.value = imagesState.value + uris.map { ImageModel(iconLocal = it.toString()) }
    }

    fun isLocal() = imageState.value.isImageLocal

    /** The play state and the lock share progressVisible: shown means playing and locked. */
    fun showLoading(show: Boolean) {
        progressVisible.value = show
    }

    fun checkAnimator() = showLoading(true)

    fun toggleLock() = setProgressVisible()

    /** Dragging the image needs it unlocked. */
    fun startDrag() = showLoading(false)

    fun nextImage() = stepImage(1)

    fun prevImage() = stepImage(-1)

    /** Moves to the image step places from the current one in the list, wrapping at both ends. */
    private fun stepImage(step: Int) {
        val images = imagesState.value
        if (images.isEmpty()) return
        val index = images.indexOfFirst { it.id == imageState.value.id }
        setImage(images[(index + step).mod(images.size)])
    }

    /** Shows the more-image panel when it is hidden and hides it when shown, keeping the scale. */
    fun toggleMoreImage(isVisible: Boolean) {
        val scale = filterState.value?.scale ?: 0.5f
        filterState.value = if (isVisible) CustomStateNone(scale) else AlbumStateSelected(scale)
    }

    private fun updateImage(image: ImageModel) {
        // The suggested images are loaded off the main thread.
        updateImageJob?.cancel()
        updateImageJob = viewModelScope.launch(Dispatchers.Default) {
            updateImage(this@DrawPaperVM, image)
        }
    }
}
