/*
 * Binds a four-slot layout. Slot 0 is cast to NestedScrollView, slot 1 is kept as a RelativeLayout
 * field, and slots 2 and 3, found by the IDs in sViewsWithIds, are type-checked. The constructor
 * marks bit 0 dirty and requests a rebind. executeBindings consumes the flag under the lock, then
 * calls BindingAdapters.setBackgroundColorRes on the RelativeLayout with a fixed constant.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListBinding extends ExtendedBinding {
    /**
     * Maps IDs to slots 2 and 3; slots 0 and 1 have no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout contentLayout;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131363011, 2);
        sViewsWithIds.put(2131362681, 3);
    }

    public ScrollListBinding(View root) {
        // Length 4 covers slots 0 to 3.
        this(root, ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
    }

    private ScrollListBinding(View root, Object[] bindings) {
        // The superclass receives no views; every view this class keeps is taken from the array
        // below.
        super(root, 0, null);
        // Views without a field of their own are still type-checked
        RecyclerView list = (RecyclerView) bindings[3];
        TextView label = (TextView) bindings[2];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Only the RelativeLayout at index 1 gets a field; BindingAdapters.setBackgroundColorRes targets it in P.
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Replaces the -1 from the initializer with 1 before the rebind request.
            this.mDirtyFlags = 1;
        }
        // Follows the flag write so the scheduled pass applies the background.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean isSelected;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            // Read and cleared together under the lock, so a flag set by the constructor is
            // consumed by one pass only.
            this.mDirtyFlags = 0;
        }
        // Trace: 1 & 1 = 1 after construction, then 0 & 1 = 0 once cleared, so the background call
        // happens once.
        long dirty = flags & 1;
        int selectedColor = 0;
        if (dirty != 0) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        if (dirty != 0) {
            selectedColor = 2131099840;
        }
        if (isSelected) {
            BindingAdapters.setBackgroundColorRes(this.contentLayout, selectedColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value reports pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
