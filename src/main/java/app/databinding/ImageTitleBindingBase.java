/*
 * Abstract data-binding base that stores a ShapeableImageView and a TextView handed in by a
 * subclass constructor; with no inflate method here, instances come only from subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageTitleBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_ID = 0;
    public final ShapeableImageView imageView;
    public final TextView titleText;

    public ImageTitleBindingBase(View view, ShapeableImageView imageView, TextView titleText) {
        super(view, 0, null);
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
