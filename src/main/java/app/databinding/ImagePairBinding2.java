/*
 * Abstract holder for two ImageViews found by a subclass, with no observed fields and a static
 * inflate for its item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImagePairBinding2 extends androidx.databinding.ViewDataBinding {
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

    /**
     * Inflates layout item_image_list_image and binds it through the data-binding mapper.
     */
    public static ImagePairBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to ImagePairBinding2 on return, so a layout bound to another
        // class fails here with ClassCastException.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_image_list_image, root, attachToRoot, null);
    }
}
