/*
 * Keeps two ImageView references for a layout whose subclass resolves them. The constructor stores
 * leftImage and rightImage exactly as given, without checks, in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Binds a pair of ImageViews.
 */
public abstract class AbstractImagePairBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final ImageView leftImage;

    public final ImageView rightImage;

    public AbstractImagePairBinding(View root, ImageView leftImage, ImageView rightImage) {
        super(root, 0, null);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
