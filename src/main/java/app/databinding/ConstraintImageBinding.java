/*
 * Binds a two-slot layout. Slot 1, found by the single ID in sViewsWithIds, goes to
 * ImageOnlyBinding as icon, and slot 0 is kept as a ConstraintLayout. The constructor marks bit 0
 * dirty and requests a rebind. executeBindings consumes the flag under the lock and calls
 * BindingAdapters.setBackgroundColorRes on that layout once for each time the flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ConstraintImageBinding extends ImageOnlyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Assigned only after the super call returns, so the field is null during ImageOnlyBinding's
     * constructor.
     */
    public final ConstraintLayout content;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131363008, 1);
    }

    public ConstraintImageBinding(View root) {
        // Length 2 covers slot 0 for the layout and slot 1 for the image.
        this(root, ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
    }

    private ConstraintImageBinding(View root, Object[] bindings) {
        super(root, (ImageView) bindings[1]);
        this.content = (ConstraintLayout) bindings[0];
        this.content.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Overwrites the initializer's -1 with 1 before the rebind request.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean isSelected;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            // Zeroed in the same locked block that reads it, so a set flag is acted on by one pass
            // only.
            this.mDirtyFlags = 0;
        }
        // 1 & 1 = 1 on the first pass after construction; the clear above makes a later pass
        // compute 0 & 1 = 0.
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
            // The call targets content, the slot-0 layout, not the image.
            BindingAdapters.setBackgroundColorRes(this.content, selectedColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
