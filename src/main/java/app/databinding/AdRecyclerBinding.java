/*
 * Abstract holder for a screen with a HakiAdView, header and footer FrameLayouts, a LinearLayout
 * content area, a Lottie animation and a list. The constructor stores each view in a final field
 * for subclasses to fill after mapping their layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;

public abstract class AdRecyclerBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final HakiAdView adView;
    public final LinearLayout content;
    public final LottieAnimationView animation;
    public final FrameLayout footer;
    public final FrameLayout header;
    public final RecyclerView list;

    /**
     * After the ad view, the parameters run header, content, animation, list, footer, and subclass
     * calls must keep that positional order.
     */
    public AdRecyclerBinding(View root, HakiAdView adView2, FrameLayout header2, LinearLayout content2, LottieAnimationView animation2, RecyclerView list2, FrameLayout footer2) {
        super(root, 0, null);
        this.adView = adView2;
        this.header = header2;
        this.content = content2;
        this.animation = animation2;
        this.list = list2;
        this.footer = footer2;
    }
}
