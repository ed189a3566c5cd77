/*
 * Singleton storage-read handler whose requested set is picked once by SDK level, with a rationale
 * dialog built from the read strings.
 */
package com.example.dr1_draw_sketch.shared.permission

import android.Manifest.permission
import android.os.Build
import com.example.dr1_draw_sketch.R

object StoragePermissionHandler : PermissionHandler() {
    /**
     * The when takes the first matching branch: SDK 29 to 32 gets READ_EXTERNAL_STORAGE only,
     * while 28 and below also get WRITE_EXTERNAL_STORAGE.
     */
    override var permissions = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf( // Android 13+
            permission.READ_MEDIA_IMAGES,
            permission.READ_MEDIA_VIDEO
        )
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf( // Android 10+
            permission.READ_EXTERNAL_STORAGE
        )
        else -> arrayOf( // Android 9 trở xuống
            permission.READ_EXTERNAL_STORAGE,
            permission.WRITE_EXTERNAL_STORAGE
        )
    }
    override val isEnabled = true
    override val rationaleAction =
        PermissionRationaleDialog(this, R.string.request_permission_read, R.string.request_read_file)
}
