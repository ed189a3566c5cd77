/*
 * Abstract data-binding base that keeps a CardView, a ShapeableImageView and a TextView supplied
 * by a subclass constructor; the static inflate is the other way to obtain an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_ID = 0;
    public final CardView cardView;
    public final ShapeableImageView imageView;
    public final TextView titleText;

    /**
     * Stores the three views exactly as given, with no null checks; subclasses choose which mapped
     * slots they come from.
     */
    public CardItemBindingBase(View view, CardView cardView, ShapeableImageView imageView, TextView titleText) {
        super(view, 0, null);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
    }

    /**
     * Inflates layout item_album_explore_long and binds it through the data-binding mapper.
     */
    public static CardItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged, and the returned binding is whatever the
        // mapper builds for this layout.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_album_explore_long, root, attachToRoot, null);
    }
}
