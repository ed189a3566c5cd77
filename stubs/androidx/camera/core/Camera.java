// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: called members only.
package androidx.camera.core;

/** A camera bound to a lifecycle. */
public interface Camera {
    CameraControl getCameraControl();
}
