package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds views containing an icon and title text.
 */
public abstract class AbstractLinearBinding extends androidx.databinding.g_2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final LinearLayout containerLayout;

    public final TextView titleText;

    public final ImageView iconImage;

    /**
     * The parameter order is icon, container, title, which differs from the field order.
     * Subclasses pass views by position, so keep them in step.
     */
    public AbstractLinearBinding(View root, ImageView icon, LinearLayout container, TextView title) {
        super(root, 0, null);
        this.iconImage = icon;
        this.containerLayout = container;
        this.titleText = title;
    }
}
