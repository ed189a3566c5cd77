/*
 * Pairs a camera2 OutputConfiguration with an optional ImageReader; closing releases only the
 * reader, if present.
 */
package camera

import android.hardware.camera2.params.OutputConfiguration
import android.media.ImageReader

data class CloseableOutputConfiguration(
    val value: OutputConfiguration,
    val backingImageReader: ImageReader?,
) : AutoCloseable {
    override fun close() {
        backingImageReader?.close()
    }
}
