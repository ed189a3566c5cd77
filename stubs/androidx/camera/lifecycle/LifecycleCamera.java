// Stand-in for CameraX (androidx.camera:camera-lifecycle), not served by the registry: called members only.
package androidx.camera.lifecycle;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** The stand-in device's camera for one lens, bound to a lifecycle. */
final class LifecycleCamera implements Camera, CameraControl {
    private final CameraSelector selector;
    private boolean torch;

    LifecycleCamera(CameraSelector selector) {
        this.selector = selector;
    }

    @Override
    public CameraControl getCameraControl() {
        return this;
    }

    @Override
    public ListenableFuture<Void> enableTorch(boolean torch) {
        this.torch = torch;
        return Futures.immediateFuture(null);
    }


    @Override
    public String toString() {
        return selector.getLensFacing() == CameraSelector.LENS_FACING_FRONT ? "front camera" : "back camera";
    }
}
