// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: called members only.
package androidx.camera.core;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Still-capture use case. The stand-in device draws one frame of the bound camera and writes it as
 * a JPEG to the place the OutputFileOptions name (a file, or a new MediaStore row).
 */
public final class ImageCapture extends UseCase {
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_FILE_IO = 1;
    public static final int ERROR_CAMERA_CLOSED = 3;

    static final int FRAME_WIDTH = 640;
    static final int FRAME_HEIGHT = 480;

    ImageCapture() {
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        if (boundCamera == null) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)));
            return;
        }
        Uri savedUri;
        try {
            // Here the stub draws a made-up 640 by 480 light-grey frame labelled with the camera
            // and the current time, where CameraX takes the picture from the bound camera, so
            // capture here fails only when writing the output fails.
            savedUri = save(options, drawFrame(boundCamera));
        } catch (IOException | RuntimeException e) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ERROR_FILE_IO, "Failed to write the image", e)));
            return;
        }
        OutputFileResults results = new OutputFileResults(savedUri);
        executor.execute(() -> callback.onImageSaved(results));
    }

    /** One frame of the stand-in sensor: a grey field with the lens and the time on it. */
    static Bitmap drawFrame(Camera camera) {
        Bitmap bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        Paint paint = new Paint();
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(32f);
        canvas.drawText(camera + " " + System.currentTimeMillis(), 24f, FRAME_HEIGHT / 2f, paint);
        return bitmap;
    }

    private static Uri save(OutputFileOptions options, Bitmap bitmap) throws IOException {
        if (options.file != null) {
            try (OutputStream out = new FileOutputStream(options.file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return Uri.fromFile(options.file);
        }
        Uri uri = options.contentResolver.insert(options.saveCollection, options.contentValues);
        if (uri == null) {
            throw new IOException("Failed to insert a MediaStore row");
        }
        try (OutputStream out = options.contentResolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("Failed to open " + uri);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return uri;
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {
        private final Uri savedUri;

        public OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        public Uri getSavedUri() {
            return savedUri;
        }
    }

    public static final class OutputFileOptions {
        final File file;
        final ContentResolver contentResolver;
        final Uri saveCollection;
        final ContentValues contentValues;

        OutputFileOptions(File file, ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
            this.file = file;
            this.contentResolver = contentResolver;
            this.saveCollection = saveCollection;
            this.contentValues = contentValues;
        }

        public static final class Builder {
            private final File file;
            private final ContentResolver contentResolver;
            private final Uri saveCollection;
            private final ContentValues contentValues;

            public Builder(File file) {
                this(file, null, null, null);
            }

            public Builder(ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this(null, contentResolver, saveCollection, contentValues);
            }

            private Builder(File file, ContentResolver contentResolver, Uri saveCollection, ContentValues contentValues) {
                this.file = file;
                this.contentResolver = contentResolver;
                this.saveCollection = saveCollection;
                this.contentValues = contentValues;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file, contentResolver, saveCollection, contentValues);
            }
        }
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
