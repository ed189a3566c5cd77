/*
 * Abstract data-binding base that keeps the views supplied by a subclass constructor in final
 * fields, among them a HakiAdView and an AppCompatEditText. The edit field is stored twice, in
 * inputField and edtContent, so both names always refer to the same object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.haki.ads.base.HakiAdView;

public abstract class InputAdBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_ID = 0;
    public final HakiAdView adView;
    public final LinearLayout actionLayout;
    public final AppCompatEditText inputField;
    public final ConstraintLayout container;
    public final ImageView clearButton;
    public final TextView messageText;
    public final View divider;
    /** The screen helpers read inputField under this name too. */
    public final AppCompatEditText edtContent;

    /**
     * Parameter order differs from field order, with adView first and messageText last; subclasses
     * must pass views in this parameter order.
     */
    public InputAdBindingBase(View view, HakiAdView adView, ConstraintLayout container, AppCompatEditText inputField, ImageView clearButton, LinearLayout actionLayout, View divider, TextView messageText) {
        super(view, 0, null);
        this.adView = adView;
        this.container = container;
        this.inputField = inputField;
        this.edtContent = inputField;
        this.clearButton = clearButton;
        this.actionLayout = actionLayout;
        this.divider = divider;
        this.messageText = messageText;
    }
}
