package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a RelativeLayout row. sViewsWithIds maps view IDs to slots 1 to 3 of the array built in
 * the constructor, and slot 0 holds the root.
 */
public final class RelativeItemBinding extends ListItemBinding2 {
    public final RelativeLayout rootView;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363011, 1);
        sViewsWithIds.put(2131362996, 2);
        sViewsWithIds.put(2131362681, 3);
    }

    public RelativeItemBinding(View view) {
        Object[] array = androidx.databinding.g_2.T(view, 4, sViewsWithIds);
        super(view, (RecyclerView) array[3], (TextView) array[2], (TextView) array[1]);
        this.dirtyFlags = -1L;
        this.rootView = (RelativeLayout) array[0];
        this.rootView.setTag(null);
        V(view);
        // Bit 1 is the only dirty flag. Setting it under the lock makes the next P() apply its one
        // binding.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        U();
    }

    @Override
    public final void P() {
        long dirtyFlags;
        // Reading and clearing the flags under one lock means a flag set concurrently is either
        // seen now or kept for the next pass.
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
            androidx.camera.core.c_2.w(this.rootView, n2);
        }
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
