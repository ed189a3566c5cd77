/*
 * Abstract holder for two ImageViews, icon and badge, kept in final fields. The static inflate
 * creates a binding for layout item_image_explore_mid through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView icon;
    public final ImageView badge;

    public ImagePairBinding(View root, ImageView icon2, ImageView badge2) {
        super(root, 0, null);
        this.icon = icon2;
        this.badge = badge2;
    }

    /**
     * Inflates layout item_image_explore_mid and binds it through the data-binding mapper.
     */
    public static ImagePairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // root may be null when attachToRoot is false. The trailing null supplies no
        // DataBindingComponent.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_image_explore_mid, root, attachToRoot, null);
    }
}
