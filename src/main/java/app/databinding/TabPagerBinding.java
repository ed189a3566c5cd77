/*
 * Abstract holder for a tabbed screen. The constructor stores an icon, a RelativeLayout header, a
 * ConstraintLayout content area, a TabLayout, a second ImageView and a ViewPager2 in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final ImageView badge;
    public final ConstraintLayout content;
    public final ImageView icon;
    public final RelativeLayout header;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    /**
     * Arguments are positional and differ from the field order: badge is the fifth argument and
     * pager the last. Both images are ImageViews, so swapping them still compiles.
     */
    public TabPagerBinding(View root, ImageView icon2, RelativeLayout header2, ConstraintLayout content2, TabLayout tabs2, ImageView badge2, ViewPager2 pager2) {
        super(root, 0, null);
        this.icon = icon2;
        this.header = header2;
        this.content = content2;
        this.tabs = tabs2;
        this.badge = badge2;
        this.pager = pager2;
    }
}
