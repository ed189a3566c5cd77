// Stand-in for CameraX (androidx.camera:camera-view), not served by the registry: called members only.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Camera;
import androidx.camera.core.Preview;

/** Shows the preview of the stand-in device: a plain field while a camera streams to it. */
public class PreviewView extends FrameLayout {
    private final Preview.SurfaceProvider surfaceProvider = this::onSurfaceRequested;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    private void onSurfaceRequested(Camera camera) {
        setBackgroundColor(Color.LTGRAY);
        setContentDescription(String.valueOf(camera));
    }
}
