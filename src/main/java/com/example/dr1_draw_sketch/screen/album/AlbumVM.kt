/*
 * Keeps the album screen's state in one StateFlow and fills it from three sources: the
 * repository's image flow, a MediaStore scan of device image and video paths, and the repository's
 * folder flow. loadImages returns at once unless setPermission(true) ran first, so that call has
 * to come first. Each source changes only its own fields through copy, so the sources can finish
 * in any order.
 */
package com.example.dr1_draw_sketch.screen.album

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.example.dr1_draw_sketch.base.SharedViewModel
import com.example.dr1_draw_sketch.data.repository.DrawRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AlbumVM(val drawRepository: DrawRepository) : SharedViewModel() {
    /**
     * Starts with empty lists, VIDEO mode and no permission, so the screen shows nothing until
     * loading runs.
     */
    val mutableState = MutableStateFlow(
        StateUI(
            emptyList(),
            emptyList(),
            emptyList(),
            emptyList(),
            MyRecordState.VIDEO,
            false
        )
    )
    /**
     * Read-only view for observers. Writes go through mutableState.
     */
    val uiState: StateFlow<StateUI> = mutableState.asStateFlow()

    /** The writable state, for the loading helpers of this package. */
    val _uiState get() = mutableState

    /** Set when a permission request was made from this screen. */
    var permissionPending = false

    fun setRecordState(newState: MyRecordState) {
        // Replaces only the record mode and keeps every loaded list.
        mutableState.value = mutableState.value.copy(myRecordState = newState)
    }

    fun loadImages(context: Context) {
        // Without permission, no collectors or queries start, and the lists stay as they were.
        if (!mutableState.value.isPermission) return
        // Runs until the view model is cleared and swaps in the image list on each emission.
        viewModelScope.launch {
            drawRepository.getAllImages().collect { images ->
                mutableState.update { it.copy(images = images) }
            }
        }
        // Runs on the IO dispatcher because ContentResolver queries block.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Collects the paths of the images and videos stored on the device, newest first
                val imagePaths = ArrayList<String>()
                // A null cursor skips the loop and leaves the list empty. use closes the cursor
                // even when reading throws.
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.MediaColumns.DATA),
                    null,
                    null,
                    "${MediaStore.MediaColumns.DATE_ADDED} DESC"
                )?.use { cursor ->
                    val column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    while (cursor.moveToNext()) {
                        // Rows with a null DATA value are skipped, not added as empty paths.
                        cursor.getString(column)?.let { imagePaths.add(it) }
                    }
                }
                val videoPaths = ArrayList<String>()
                context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.MediaColumns.DATA),
                    null,
                    null,
                    "${MediaStore.MediaColumns.DATE_ADDED} DESC"
                )?.use { cursor ->
                    val column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
                    while (cursor.moveToNext()) {
                        cursor.getString(column)?.let { videoPaths.add(it) }
                    }
                }
                // update applies the copy atomically, so writes from the other two coroutines in
                // the meantime are kept.
                mutableState.update {
                    it.copy(
                        imagePaths = imagePaths,
                        videoPaths = videoPaths
                    )
                }
            } catch (e: Exception) {
                // On failure, the previously stored paths stay in place.
                e.printStackTrace()
            }
        }
        viewModelScope.launch {
            drawRepository.getAllFolders(context).collect { folders ->
                mutableState.update { it.copy(folders = folders) }
            }
        }
    }

    fun setPermission(isAllow: Boolean) {
        // Changes only the flag. Loading still needs a separate loadImages call.
        mutableState.value = mutableState.value.copy(isPermission = isAllow)
    }
}
