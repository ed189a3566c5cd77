// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: called members only.
package androidx.camera.core;

/** Base of the stand-in use cases; bound ones learn the camera they are bound to. */
public abstract class UseCase {
    Camera boundCamera;

    public void onBind(Camera camera) {
        boundCamera = camera;
    }

    public void onUnbind() {
        boundCamera = null;
    }
}
