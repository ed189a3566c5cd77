// Stand-in for CameraX (androidx.camera:camera-video), not served by the registry: called members only.
package androidx.camera.video;

/** Events of a recording: Start when it begins, Finalize when its file is closed. */
public abstract class VideoRecordEvent {
    VideoRecordEvent() {
    }

    public static final class Start extends VideoRecordEvent {
        Start() {
        }
    }

    public static final class Finalize extends VideoRecordEvent {
        private final OutputResults outputResults;

        Finalize(OutputResults outputResults) {
            this.outputResults = outputResults;
        }

        public OutputResults getOutputResults() {
            return outputResults;
        }
    }
}
