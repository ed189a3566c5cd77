/*
 * Singleton camera handler whose requested set depends on the SDK level, with a rationale dialog
 * built from the camera strings.
 */
package com.example.dr1_draw_sketch.shared.permission

import android.Manifest.permission
import android.os.Build
import com.example.dr1_draw_sketch.R

object CameraPermissionHandler : PermissionHandler() {
    /**
     * Mutable because requestPermissions replaces it with the entries that are still not granted.
     */
    override var permissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(
                permission.CAMERA
            )
        else
            arrayOf(
                permission.CAMERA,
                permission.WRITE_EXTERNAL_STORAGE
            )

    override val isEnabled = true
    override val rationaleAction = PermissionRationaleDialog(
        this,
        R.string.request_permission_camera,
        R.string.request_camera_message
    )
}
