package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class CardItemBindingBase extends androidx.databinding.g_2 {
    public static final int UNSET_ID = 0;
    public final CardView cardView;
    public final ShapeableImageView imageView;
    public final TextView titleText;

    /**
     * The three arguments have distinct types, so a swapped order fails to compile rather than
     * binding the wrong view.
     */
    public CardItemBindingBase(View view, CardView cardView, ShapeableImageView imageView, TextView titleText) {
        super(view, 0, null);
        this.cardView = cardView;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
