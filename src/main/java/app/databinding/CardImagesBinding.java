/*
 * Abstract holder for a card with two images. The constructor stores the CardView and both
 * ImageViews in final fields, and inflate creates a binding for layout item_image_explore_long
 * through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardImagesBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final CardView card;
    public final ImageView icon;
    public final ImageView badge;

    public CardImagesBinding(View root, CardView card2, ImageView icon2, ImageView badge2) {
        super(root, 0, null);
        this.card = card2;
        this.icon = icon2;
        this.badge = badge2;
    }

    /**
     * Inflates layout item_image_explore_long and binds it through the data-binding mapper.
     */
    public static CardImagesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The trailing null supplies no DataBindingComponent. When attachToRoot is true, the
        // inflated view is added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_image_explore_long, root, attachToRoot, null);
    }
}
