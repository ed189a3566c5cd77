// Stand-in for CameraX (androidx.camera:camera-core), not served by the registry: called members only.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Controls of a bound camera; the stand-in device keeps the torch state only. */
public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
