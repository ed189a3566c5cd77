/*
 * Binds a ten-slot screen layout. mapBindings fills an array from the nine IDs in sViewsWithIds;
 * slot 0 is cast to AutoInsetsConstraintLayout, six slots go to the superclass, and three are only
 * type-checked. The constructor marks bit 0 dirty and requests a rebind. executeBindings only
 * clears the flag under the lock, so the views receive nothing from it and hasPendingBindings
 * becomes false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.android.haki.view.AutoInsetsConstraintLayout;

public final class LottieListBinding extends com.example.dr1_draw_sketch.databinding.FragmentLanguageBinding {
    /**
     * Maps IDs to slots 1 to 9; slot 0 has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362490, 1);
        sViewsWithIds.put(2131362422, 2);
        sViewsWithIds.put(2131363035, 3);
        sViewsWithIds.put(2131362720, 4);
        sViewsWithIds.put(2131361937, 5);
        sViewsWithIds.put(2131362472, 6);
        sViewsWithIds.put(2131362497, 7);
        sViewsWithIds.put(2131363013, 8);
        sViewsWithIds.put(2131362937, 9);
    }

    public LottieListBinding(View root) {
        // Length 10 covers slot 9, the highest slot in the table.
        this(root, ViewDataBinding.mapBindings(root, 10, sViewsWithIds));
    }

    private LottieListBinding(View root, Object[] bindings) {
        // The superclass receives, in order, slot 5 as HakiAdView, 2 as FrameLayout, 6 as
        // LinearLayout, 7 as LottieAnimationView, 4 as RecyclerView and 3 as FrameLayout.
        super(root, (HakiAdView) bindings[5], (FrameLayout) bindings[2], (LinearLayout) bindings[6], (LottieAnimationView) bindings[7], (RecyclerView) bindings[4], (FrameLayout) bindings[3]);
        // Views without a field of their own are still type-checked
        LinearLayout row = (LinearLayout) bindings[1];
        AppCompatTextView firstText = (AppCompatTextView) bindings[9];
        AppCompatTextView secondText = (AppCompatTextView) bindings[8];
        ((AutoInsetsConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so ViewDataBinding lookups from the view find it.
        setRootTag(root);
        synchronized (this) {
            // Overwrites the initializer's -1, leaving 1 as the pending value.
            this.mDirtyFlags = 1;
        }
        // The scheduled pass only clears the flag, because executeBindings binds nothing here.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The previous value is never read; zeroing it is all this pass does.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero, as after the constructor's 1, means pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
