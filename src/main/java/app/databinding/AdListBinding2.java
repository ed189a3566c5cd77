/*
 * Abstract binding base that exposes an ad view, two image views and a RecyclerView as final
 * fields. A subclass looks these views up and hands them to the constructor once. The constructor
 * passes 0 and null on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;

public abstract class AdListBinding2 extends androidx.databinding.ViewDataBinding {
    public final HakiAdView adView;
    public static final int NO_INDEX;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final RecyclerView recyclerView;

    static {
        NO_INDEX = 0;
    }

    public AdListBinding2(View view, HakiAdView adView, ImageView leftImage, ImageView rightImage, RecyclerView recyclerView) {
        super(view, 0, null);
        this.adView = adView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.recyclerView = recyclerView;
    }
}
