/*
 * Abstract holder that stores a FrameLayout container and a View anchor in final fields.
 * CardItemBinding and CardItemAltBinding pass in a CardView and a mapped view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final View anchor;

    public FrameBinding(View view, FrameLayout container2, View anchor2) {
        super(view, 0, null);
        this.container = container2;
        this.anchor = anchor2;
    }
}
