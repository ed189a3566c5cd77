package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.g_2;

public abstract class ImagePairBinding extends g_2 {
    public static final int NO_ID = 0;
    public final ImageView icon;
    public final ImageView badge;

    /**
     * Parameter order is icon then badge; subclasses pass views from their bindings array.
     */
    public ImagePairBinding(View root, ImageView icon2, ImageView badge2) {
        super(root, 0, null);
        this.icon = icon2;
        this.badge = badge2;
    }
}
