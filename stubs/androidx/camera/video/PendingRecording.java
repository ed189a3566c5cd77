// Stand-in for CameraX (androidx.camera:camera-video), not served by the registry: called members only.
package androidx.camera.video;

import androidx.core.util.Consumer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.Executor;

/** A recording set up by Recorder.prepareRecording, started by start(). */
public final class PendingRecording {
    private final FileOutputOptions options;

    PendingRecording(FileOutputOptions options) {
        this.options = options;
    }

    public Recording start(Executor listenerExecutor, Consumer<VideoRecordEvent> listener) {
        try {
            return new Recording(options.getFile(), listenerExecutor, listener);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
