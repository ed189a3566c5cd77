// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: called members only.
package androidx.camera.core;

/** Preview use case: hands frames of the bound camera to a surface provider. */
public final class Preview extends UseCase {
    /** Receives the camera's frames; the stand-in PreviewView implements it. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Camera camera);
    }

    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        if (surfaceProvider != null && boundCamera != null) {
            surfaceProvider.onSurfaceRequested(boundCamera);
        }
    }

    @Override
    public void onBind(Camera camera) {
        super.onBind(camera);
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(camera);
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
