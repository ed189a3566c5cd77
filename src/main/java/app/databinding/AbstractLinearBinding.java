/*
 * Holds an icon, a container and a title view for a subclass to fill. A static inflate lets the
 * data-binding library build the binding for its layout. The constructor takes icon, container,
 * title in that order, which differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds views containing an icon and title text.
 */
public abstract class AbstractLinearBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final LinearLayout containerLayout;

    public final TextView titleText;

    public final ImageView iconImage;

    public AbstractLinearBinding(View root, ImageView icon, LinearLayout container, TextView title) {
        super(root, 0, null);
        this.iconImage = icon;
        this.containerLayout = container;
        this.titleText = title;
    }

    /**
     * Inflates layout item_category_filter and binds it through the data-binding mapper.
     */
    public static AbstractLinearBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attachToRoot unchanged and passes a null component. The result
        // is cast by inference to this return type, so a mapper that produced another binding type
        // for this layout would fail with ClassCastException at this call.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_category_filter, root, attachToRoot, null);
    }
}
