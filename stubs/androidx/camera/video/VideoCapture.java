// Stand-in for CameraX (androidx.camera:camera-video), not served by the registry: called members only.
package androidx.camera.video;

import androidx.camera.core.UseCase;

/** Video use case around an output such as a Recorder. */
public final class VideoCapture<T> extends UseCase {
    private final T output;

    private VideoCapture(T output) {
        this.output = output;
    }

    public static <T> VideoCapture<T> withOutput(T output) {
        return new VideoCapture<>(output);
    }

    public T getOutput() {
        return output;
    }
}
