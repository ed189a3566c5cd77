package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.g_2;

public abstract class CardImagesBinding extends g_2 {
    public static final int NO_ID = 0;
    public final CardView card;
    public final ImageView icon;
    public final ImageView badge;

    /**
     * Parameter order is card, icon, badge; each is stored once and never reassigned.
     */
    public CardImagesBinding(View root, CardView card2, ImageView icon2, ImageView badge2) {
        super(root, 0, null);
        this.card = card2;
        this.icon = icon2;
        this.badge = badge2;
    }
}
