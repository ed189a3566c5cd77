/*
 * View-model for a sketch-tracing camera screen: it holds the shown image, its suggestion list,
 * banner and effect state as flows, and drives a CameraX preview, photo capture to a file and
 * video recording with a per-second elapsed counter. Image progress and premium flags are written
 * back through DrawRepository, and suggestions arrive on the IO dispatcher. Capture and recording
 * go through cameraUseCase, so startPreview should have bound the camera first. Recording is a
 * toggle: updateRecordState starts both the ticker and the recorder, and a second call stops them.
 */
package com.example.dr1_draw_sketch.screen.draw.jalrilio

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Environment
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.video.FileOutputOptions
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.MainApplication
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.model.FilterProgressState
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.firebase.BannerRefresh
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import com.example.dr1_draw_sketch.shared.AppUtils
import com.example.dr1_draw_sketch.shared.camera.CameraXCameraUseCase
import app.settings.RemoteSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import resource.Success
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class JalriLioVM(
    private val application: MainApplication,
    val cameraUseCase: CameraXCameraUseCase,
    private val drawRepository: DrawRepository,
) : SharedViewModel() {
    /**
     * Only this class writes the record state; the UI reads it through drawState.
     */
    private val mutableDrawState = MutableStateFlow(RecordState())
    val drawState = mutableDrawState.asStateFlow()
    private var isInitialized = false
    val image = MutableStateFlow(ImageModel())
    val imageList = MutableStateFlow<List<ImageModel>>(emptyList())
    val bannerSketch = MutableStateFlow<BannerRefresh?>(null)
    val isLoading = MutableStateFlow(false)
    val flag = MutableStateFlow(false)
    val banner = MutableStateFlow<CustomState>(CustomStateNone())
    /**
     * Starts at ORIGINAL and changes only through setImageEffect.
     */
    val effectState = MutableStateFlow(ImageEffectState.ORIGINAL)
    val flashEnabled = MutableStateFlow(false)

    /** True while the image on screen is not yet traced to the end. */
    val hasUnfinishedSketch: Boolean
        get() = image.value.progress != FilterProgressState.DONE

    init {
        // After ten seconds on this screen, mark it initialized and count one more drawn image.
        viewModelScope.launch {
            isInitialized = false
            var seconds = 0
            // The check runs before each one-second delay, so it first passes after ten delays;
            // cancel() takes effect at the next delay, so the count goes up once.
            while (true) {
                if (seconds >= 10) {
                    isInitialized = true
                    RemoteSettings.countImageDrawn++
                    cancel()
                }
                seconds++
                delay(1000)
            }
        }
        getBannerConfig()
    }

    fun getBannerConfig() =
        viewModelScope.launch {
            bannerSketch.value = drawRepository.getBannerConfigSketch()
        }

    fun captureScreen(onResult: JalriLioActionCallback) {
        viewModelScope.launch {
            // The file is saved in a separate viewModelScope coroutine, so the save itself is not
            // bound by this 3000 ms limit.
            withTimeoutOrNull(3000) {
                cameraUseCase.takePicture { originalBitmap ->
                    viewModelScope.launch {
                        val fileName = "image_sketch_result_${System.currentTimeMillis()}.jpg"
                        val savedPath = AppUtils.saveBitmapToFile(application, originalBitmap, fileName)
                        onResult(savedPath)
                    }
                }
            }
        }
    }

    /**
     * Uses the same file-name scheme as captureScreen but saves in the caller's coroutine, so
     * onResult runs only after the save returns.
     */
    suspend fun saveCapturedBitmap(originalBitmap: Bitmap, onResult: JalriLioActionCallback) {
        val fileName = "image_sketch_result_${System.currentTimeMillis()}.jpg"
        onResult(AppUtils.saveBitmapToFile(application, originalBitmap, fileName))
    }

    fun setImageEffect(state: ImageEffectState) {
        effectState.value = state
    }

    fun changePremiumState(imageModel: ImageModel) {
        viewModelScope.launch {
            // find takes only the first entry with a matching imageName, but only the passed model
            // is sent to the repository.
            imageList.value.find { it.imageName == imageModel.imageName }?.isPremium = false
            imageModel.isPremium = false
            drawRepository.updateImage(imageModel)
        }
    }

    fun startPreview(
        lifecycleOwner: LifecycleOwner,
        surfaceProvider: Preview.SurfaceProvider,
    ) {
        viewModelScope.launch {
            // The calls run in this order: start, select the front lens, bind the preview, then
            // toggle.
            cameraUseCase.apply {
                startCamera()
                lensFacing = CameraSelector.LENS_FACING_FRONT
                bindPreview(lifecycleOwner, surfaceProvider)
                toggleCamera()
            }
        }
    }

    fun updateCountImage(item: ImageModel) {
        viewModelScope.launch {
            // Local images are skipped, and a missing id is sent as 0.
            if (!item.isImageLocal) drawRepository.updateCountImage(item.id ?: 0)
        }
    }

    fun updateImage(image: ImageModel, loadSuggestions: Boolean?) {
        viewModelScope.launch {
            // The image is set before updateImageProgress, whose coroutine reads image.value, so
            // the new image is the one saved with DRAWING.
            this@JalriLioVM.image.value = image
            updateImageProgress(FilterProgressState.DRAWING)
            if (loadSuggestions == true) {
                viewModelScope.launch(Dispatchers.IO) {
                    // With collectLatest, each Success replaces the whole list. Other results
                    // leave the previous list in place, and the log shows the list before it is
                    // replaced.
                    drawRepository.getImageSuggestByImageId(image.id ?: 0).collectLatest { restResult ->
                        if (restResult is Success) {
                            Timber.tag("Imagee").e(imageList.value.toString())
                            imageList.value = restResult.data
                        }
                    }
                }
            }
        }
    }

    fun updateImageProgress(filterProgressState: FilterProgressState) {
        viewModelScope.launch {
            val value = image.value
            // Progress is set on the current object in place, so hasUnfinishedSketch reflects it
            // at once.
            value.progress = filterProgressState
            drawRepository.updateImage(value)
        }
    }

    fun updateRecordState(onResult: JalriLioActionCallback) {
        // A tap while recording stops it: the file is closed and its Finalize event reaches onResult.
        if (drawState.value.isRecording) { cameraUseCase.recording?.stop(); mutableDrawState.value = RecordState(); return }
        // The state is set to recording before the ticker starts, so its while check passes on the
        // first round.
        mutableDrawState.value = RecordState(isRecording = true)
        viewModelScope.launch {
            var second = 0L
            while (drawState.value.isRecording) {
                // The count goes up before each delay, so it shows 1 at once and 2 after one
                // second.
                mutableDrawState.value =
                    RecordState(isRecording = true, secondElapsed = ++second)
                delay(1_000)
            }
            // This coroutine runs out within a second of a stop and clears the elapsed count.
            mutableDrawState.value = RecordState(isRecording = false, secondElapsed = 0L)
        }
        viewModelScope.launch {
            // Recording starts in its own coroutine, so a slow start does not hold up the ticker.
            startRecording(onResult)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun startRecording(onResult: JalriLioActionCallback) {
        // Recorder events go to onResult through this consumer.
        val listener =
            VideoSavedConsumer(onResult)
        val context = cameraUseCase.context

        var outputPath = ""
        // If making the directory or the file throws, the exception is reported to Crashlytics and
        // outputPath keeps its initial value.
        try {
            val outputDirectory =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath +
                        "/JalriLio/Video",
                )
            if (!outputDirectory.exists()) {
                outputDirectory.mkdirs()
            }
            // For example, this gives JalriLio_031524_142530.mp4 at one-second resolution.
            val ts =
                SimpleDateFormat(
                    "MMddyy_HHmmss",
                    Locale.getDefault(),
                ).format(Calendar.getInstance().time)
            // Two starts within the same second give the same name, and the existing file is
            // reused because createNewFile runs only when the file is missing.
            val videoFile = File(outputDirectory, "JalriLio_$ts.mp4")
            if (!videoFile.exists()) {
                videoFile.createNewFile()
            }
            outputPath = videoFile.absolutePath
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val file = File(outputPath)
        val outputOptions =
            FileOutputOptions
                .Builder(file)
                .build()

        // When the recorder is null, recording ends up null and nothing starts. Events are
        // delivered on the main thread.
        val recording =
            cameraUseCase.recorder
                ?.output
                ?.prepareRecording(
                    context,
                    outputOptions,
                )?.start(
                    ContextCompat.getMainExecutor(context),
                    listener,
                )
        // This stored handle is the one that updateRecordState stops on the next tap.
        cameraUseCase.recording = recording
    }
}
