/*
 * Binds a ten-slot view tree. The public constructor lets ViewDataBinding.mapBindings fill an
 * array using the view IDs in sViewsWithIds, and the private one hands five slots to the
 * superclass and type-checks the rest. Construction sets the dirty flag and requests a rebind.
 * executeBindings then clears the flag under the object lock and, when bit 0 was set, passes the
 * container and a fixed constant to BindingAdapters.setBackgroundColorRes. hasPendingBindings
 * reads the same flag under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;

/**
 * Indexes 0 and 1 are both ConstraintLayouts; only index 1 becomes container, which P passes to
 * BindingAdapters.setBackgroundColorRes.
 */
public final class AdSearchBinding extends com.example.dr1_draw_sketch.databinding.FragmentImageSearchBinding {
    /**
     * Maps view IDs to array slots 2 to 9; slots 0 and 1 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362484, 2);
        sViewsWithIds.put(2131362359, 3);
        sViewsWithIds.put(2131362382, 4);
        sViewsWithIds.put(2131361934, 5);
        sViewsWithIds.put(2131362174, 6);
        sViewsWithIds.put(2131362688, 7);
        sViewsWithIds.put(2131362376, 8);
        sViewsWithIds.put(2131363025, 9);
    }

    public AdSearchBinding(View root) {
        // The array length 10 must cover slot 9, the highest slot used in the table and in the
        // casts.
        this(root, ViewDataBinding.mapBindings(root, 10, sViewsWithIds));
    }

    private AdSearchBinding(View root, Object[] bindings) {
        // Slots reach the superclass in the order 5, 1, 6, 3, 7, not in slot order.
        super(root, (HakiAdView) bindings[5], (ConstraintLayout) bindings[1], (AppCompatEditText) bindings[6], (ImageView) bindings[3], (RecyclerView) bindings[7]);
        // Views without a field of their own are still type-checked
        ImageView firstImage = (ImageView) bindings[8];
        ImageView secondImage = (ImageView) bindings[4];
        LinearLayout row = (LinearLayout) bindings[2];
        TextView label = (TextView) bindings[9];
        // Clears the tags on the container and on slot 0 once mapping is done; a null in either
        // slot would throw NullPointerException here.
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so ViewDataBinding lookups from that view find it
        // again.
        setRootTag(root);
        synchronized (this) {
            // Overwrites the -1 from the field initializer, which ran right after the super call
            // returned.
            this.mDirtyFlags = 1;
        }
        // Runs after the flag write, so the pass it schedules finds bit 0 dirty and makes the
        // background call.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean isSelected;
        long flags;
        synchronized (this) {
            // Reading and zeroing in one locked block means a concurrent hasPendingBindings sees
            // either the old flags or 0, and the 64-bit long is never seen half-written.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 0 matters: 1 & 1 = 1 on the first pass after construction, and 0 & 1 = 0 on
        // later passes until the flag is set again.
        long dirty = flags & 1;
        int selectedColor = 0;
        if (dirty != 0) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        if (dirty != 0) {
            // The constant goes to BindingAdapters.setBackgroundColorRes as is; selectedColor
            // stays 0 only on the path where that call is skipped.
            selectedColor = 2131099840;
        }
        if (isSelected) {
            BindingAdapters.setBackgroundColorRes(this.container, selectedColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, -1 as well as 1, counts as pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
