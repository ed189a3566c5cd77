package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Base for two-image bindings with no local fields. The 0 passed upward matches LOCAL_FIELD_COUNT.
 */
public abstract class ImagePairBinding2 extends androidx.databinding.g_2 {
    public static final int LOCAL_FIELD_COUNT;
    // views
    public final ImageView imageViewOne;
    public final ImageView imageViewTwo;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ImagePairBinding2(View root, ImageView imageViewOne, ImageView imageViewTwo) {
        super(root, 0, null);
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
    }
}
