/*
 * Abstract holder with one FrameLayout container field, which both constructors set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameCardBinding extends ViewDataBinding {
    public final FrameLayout container;

    public FrameCardBinding(View root, FrameLayout container2) {
        super(root, 0, null);
        this.container = container2;
    }

    /**
     * CardView extends FrameLayout, so it fits the container field; subclasses cast it back to
     * CardView before use.
     */
    public FrameCardBinding(View root, CardView container2, ImageView icon, ImageView badge) {
        super(root, 0, null);
        this.container = container2;
    }
}
