/*
 * Abstract holder that stores one ImageView, icon, in a final field; ConstraintImageBinding passes
 * its mapped image in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView icon;

    public ImageOnlyBinding(View root, ImageView icon2) {
        super(root, 0, null);
        this.icon = icon2;
    }
}
