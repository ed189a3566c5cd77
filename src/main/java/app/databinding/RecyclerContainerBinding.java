/*
 * Binds a layout of a RecyclerView and a TextView through AbstractRecyclerBinding. It maps a
 * 3-slot array from the root and clears the tag on the slot-0 LinearLayout. It sets bit 0 and
 * requests a rebind like the other bindings, but executeBindings only zeroes dirtyFlags and writes
 * to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds a layout containing a RecyclerView.
 */
public final class RecyclerContainerBinding extends AbstractRecyclerBinding {

    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(2131363013, 1);
        VIEW_INDEX_MAP.put(2131362674, 2);
    }

    public long dirtyFlags = -1L;

    public RecyclerContainerBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, VIEW_INDEX_MAP));
    }

    private RecyclerContainerBinding(View root, Object[] bindings) {
        // Slot 2 is passed first as the list and slot 1 second as the text; the base constructor's
        // parameter order, not the slot order, decides which field each lands in.
        super(
            root,
            (RecyclerView) bindings[2],
            (TextView) bindings[1]
        );
        LinearLayout root0 = (LinearLayout) bindings[0];
        root0.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are cleared without being read, so any pending bits are discarded.
        // hasPendingBindings is therefore true from construction until the first executeBindings,
        // and false after.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
