// Stand-in for CameraX (androidx.camera:camera-video), not served by the registry: called members only.
package androidx.camera.video;

import java.io.File;

/** Where a recording is written. */
public final class FileOutputOptions {
    private final File file;

    FileOutputOptions(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public static final class Builder {
        private final File file;

        public Builder(File file) {
            this.file = file;
        }

        public FileOutputOptions build() {
            return new FileOutputOptions(file);
        }
    }
}
