package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconTitleBindingBase extends androidx.databinding.g_2 {
    public static final int UNSET_ID = 0;
    public final ImageView iconView;
    public final TextView titleText;

    /**
     * The two arguments differ in type, so swapping them fails to compile.
     */
    public IconTitleBindingBase(View view, ImageView iconView, TextView titleText) {
        super(view, 0, null);
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
