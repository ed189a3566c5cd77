// Stand-in for CameraX (androidx.camera:camera-video), not served by the registry: called members only.
package androidx.camera.video;

import android.net.Uri;
import androidx.core.util.Consumer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/** A running recording of the stand-in device; stop() closes its file and sends Finalize. */
public final class Recording implements AutoCloseable {
    private final File file;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private FileOutputStream out;

    Recording(File file, Executor executor, Consumer<VideoRecordEvent> listener) throws IOException {
        this.file = file;
        this.executor = executor;
        this.listener = listener;
        this.out = new FileOutputStream(file);
        executor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
    }

    public void stop() {
        if (out == null) return;
        try {
            out.close();
        } catch (IOException ignored) {
            // the file stays as far as it was written
        }
        out = null;
        Uri uri = Uri.fromFile(file);
        executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(new OutputResults(uri))));
    }

    @Override
    public void close() {
        stop();
    }
}
