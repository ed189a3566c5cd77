// Stand-in for CameraX (androidx.camera:camera-video), not served by the registry: called members only.
package androidx.camera.video;

import android.net.Uri;

/** Where a finished recording was written. */
public final class OutputResults {
    private final Uri outputUri;

    OutputResults(Uri outputUri) {
        this.outputUri = outputUri;
    }

    public Uri getOutputUri() {
        return outputUri;
    }
}
