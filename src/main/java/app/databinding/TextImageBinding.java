/*
 * Abstract holder that keeps two ImageViews and a TextView title in final fields. CardTextBinding
 * fills them from mapped slots, and inflate creates a binding for layout item_image.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView badge;
    public final ImageView icon;
    public final TextView title;

    public TextImageBinding(View root, ImageView icon2, TextView title2, ImageView badge2) {
        super(root, 0, null);
        this.icon = icon2;
        this.title = title2;
        this.badge = badge2;
    }

    /**
     * Inflates layout item_image and binds it through the data-binding mapper.
     */
    public static TextImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result comes from inflateInternal with no DataBindingComponent; when attachToRoot is
        // true, root receives the inflated view.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_image, root, attachToRoot, null);
    }
}
