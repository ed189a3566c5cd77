package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.g_2;

public abstract class TextImageBinding extends g_2 {
    public static final int NO_ID = 0;
    public final ImageView badge;
    public final ImageView icon;
    public final TextView title;

    /**
     * Parameter order is icon, title, badge, which differs from the field declaration order.
     */
    public TextImageBinding(View root, ImageView icon2, TextView title2, ImageView badge2) {
        super(root, 0, null);
        this.icon = icon2;
        this.title = title2;
        this.badge = badge2;
    }
}
