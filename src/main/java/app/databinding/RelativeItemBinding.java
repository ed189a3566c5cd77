/*
 * Binds a list item whose root is a RelativeLayout. The constructor maps four views, passes the
 * RecyclerView and two TextViews to ListItemBinding2, clears the root's tag and marks the binding
 * dirty. executeBindings() then passes one fixed value to BindingAdapters.setBackgroundColorRes
 * for the root. dirtyFlags is read and written only under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeItemBinding extends ListItemBinding2 {
    public final RelativeLayout rootView;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 of the four-slot array. Slot 0 is cast to the RelativeLayout
        // root.
        sViewsWithIds.put(2131363011, 1);
        sViewsWithIds.put(2131362996, 2);
        sViewsWithIds.put(2131362681, 3);
    }

    public RelativeItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, sViewsWithIds));
    }

    private RelativeItemBinding(View view, Object[] array) {
        super(view, (RecyclerView) array[3], (TextView) array[2], (TextView) array[1]);
        this.dirtyFlags = -1L;
        this.rootView = (RelativeLayout) array[0];
        this.rootView.setTag(null);
        setRootTag(view);
        // Bit 1 is the only dirty flag. Setting it under the lock makes the next executeBindings() apply its one
        // binding.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A bit set by another thread after
        // this point waits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long n = dirtyFlags & 1L;
        int n2 = 0;
        if (n != 0L) {
            n2 = 2131099840;
        }
        if (n != 0L) {
            BindingAdapters.setBackgroundColorRes(this.rootView, n2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
