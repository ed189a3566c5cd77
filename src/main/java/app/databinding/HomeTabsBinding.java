/*
 * Binds a nine-slot layout. mapBindings fills an array from the IDs in sViewsWithIds, and the
 * private constructor passes six slots to the superclass and type-checks three more. Construction
 * marks bit 0 dirty and requests a rebind. executeBindings only zeroes the flag under the lock and
 * applies nothing to the views, so its effect is that hasPendingBindings turns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class HomeTabsBinding extends com.example.dr1_draw_sketch.databinding.FragmentHomeBinding {
    /**
     * Maps IDs to slots 1 to 8; slot 0 has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362484, 1);
        sViewsWithIds.put(2131362077, 2);
        sViewsWithIds.put(2131362400, 3);
        sViewsWithIds.put(2131362959, 4);
        sViewsWithIds.put(2131362947, 5);
        sViewsWithIds.put(2131362819, 6);
        sViewsWithIds.put(2131363062, 7);
        sViewsWithIds.put(2131362046, 8);
    }

    public HomeTabsBinding(View root) {
        // Length 9 covers slots 0 to 8, the highest being the image in slot 8.
        this(root, ViewDataBinding.mapBindings(root, 9, sViewsWithIds));
    }

    private HomeTabsBinding(View root, Object[] bindings) {
        // Slots reach the superclass in the order 8, 2, 0, 6, 5, 7; the first and fifth are both
        // ImageViews, so swapping them would still compile.
        super(root, (ImageView) bindings[8], (RelativeLayout) bindings[2], (ConstraintLayout) bindings[0], (TabLayout) bindings[6], (ImageView) bindings[5], (ViewPager2) bindings[7]);
        // Views without a field of their own are still type-checked
        AppCompatImageView image = (AppCompatImageView) bindings[3];
        LinearLayout row = (LinearLayout) bindings[1];
        TextView label = (TextView) bindings[4];
        this.content.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Replaces the -1 from the initializer before the rebind is requested.
            this.mDirtyFlags = 1;
        }
        // Schedules a pass even though executeBindings binds nothing here; that pass ends by
        // clearing the flag.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No bit is tested, so any pending value, 1 or -1, is dropped in one step.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // true from construction until the first executeBindings.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
