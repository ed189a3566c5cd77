/*
 * Capture session state callback that takes no action on either configuration success or failure.
 */
package camera

import android.hardware.camera2.CameraCaptureSession

class SessionStateCallback : CameraCaptureSession.StateCallback() {
    override fun onConfigured(session: CameraCaptureSession) {
    }

    override fun onConfigureFailed(session: CameraCaptureSession) {
    }
}
