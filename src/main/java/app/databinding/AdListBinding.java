/*
 * Abstract holder for a screen with a HakiAdView, a ConstraintLayout container, an edit text, an
 * icon and a list. Subclasses map their layout and pass the views to the constructor, which keeps
 * each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;

public abstract class AdListBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final HakiAdView adView;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final RecyclerView list;
    public final AppCompatEditText searchInput;

    /**
     * The search input comes before the icon and the list here, unlike the field order, so
     * arguments must follow this signature by position.
     */
    public AdListBinding(View root, HakiAdView adView2, ConstraintLayout container2, AppCompatEditText searchInput2, ImageView icon2, RecyclerView list2) {
        super(root, 0, null);
        this.adView = adView2;
        this.container = container2;
        this.searchInput = searchInput2;
        this.icon = icon2;
        this.list = list2;
    }
}
