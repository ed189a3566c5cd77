/*
 * Abstract data-binding base that keeps an ImageView, a LinearLayout, a RadioButton and a TextView
 * passed by a subclass, adding no behaviour beyond the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public abstract class OptionItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_ID = 0;
    public final ImageView iconView;
    public final RadioButton radioButton;
    public final LinearLayout rowLayout;
    public final TextView labelText;

    /**
     * Views are stored as passed, with no null checks; parameter order is icon, row, radio button,
     * label.
     */
    public OptionItemBindingBase(View view, ImageView iconView, LinearLayout rowLayout, RadioButton radioButton, TextView labelText) {
        super(view, 0, null);
        this.iconView = iconView;
        this.rowLayout = rowLayout;
        this.radioButton = radioButton;
        this.labelText = labelText;
    }
}
