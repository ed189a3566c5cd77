/*
 * Abstract data-binding base that keeps an ImageView and a TextView supplied by a subclass
 * constructor, with the static inflate as the other route to an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTitleBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_ID = 0;
    public final ImageView iconView;
    public final TextView titleText;

    /**
     * Stores both views exactly as passed, with no null checks; the subclass decides which mapped
     * slots they come from.
     */
    public IconTitleBindingBase(View view, ImageView iconView, TextView titleText) {
        super(view, 0, null);
        this.iconView = iconView;
        this.titleText = titleText;
    }

    /**
     * Inflates layout item_album_special_thumbnail and binds it through the data-binding mapper.
     */
    public static IconTitleBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_album_special_thumbnail, root, attachToRoot, null);
    }
}
