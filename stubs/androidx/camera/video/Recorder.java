// Stand-in for CameraX (androidx.camera:camera-video), not served by the registry: called members only.
package androidx.camera.video;

import android.content.Context;

/** Video output of a VideoCapture: prepares recordings to files. */
public final class Recorder {
    Recorder() {
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(options);
    }

    public static final class Builder {
        public Recorder build() {
            return new Recorder();
        }
    }
}
