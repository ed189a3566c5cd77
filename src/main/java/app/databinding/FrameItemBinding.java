/*
 * Binds an item row through AbstractLinearBinding. A 4-slot mapped array supplies the icon from
 * slot 2, the container LinearLayout from slot 1 and the title from slot 3, and the FrameLayout at
 * slot 0 is kept as frameLayout. After tags are cleared on the container and on slot 0, bit 0 is
 * set and a rebind requested. executeBindings then applies one background to containerLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binds views for a single item row inside a frame.
 */
public final class FrameItemBinding extends AbstractLinearBinding {

    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        // Only slots 2 and 3 have id entries. Slot 1, the container, has none, yet it is the view
        // executeBindings writes to.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(2131362384, 2);
        VIEW_INDEX_MAP.put(2131362927, 3);
    }

    public final FrameLayout frameLayout;

    public long dirtyFlags = -1L;

    public FrameItemBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, VIEW_INDEX_MAP));
    }

    private FrameItemBinding(View root, Object[] bindings) {
        // The order must follow AbstractLinearBinding's icon, container, title parameters, which
        // differs from the slot order 1, 2, 3.
        super(
            root,
            (ImageView) bindings[2],
            (LinearLayout) bindings[1],
            (TextView) bindings[3]
        );
        this.containerLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Trace: the constructor leaves dirtyFlags at 1, so the first call updates containerLayout
        // and zeroes the flags; later calls see 0 and skip.
        long localDirtyFlags = 0;
        int colorValue = 0;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        long flag0 = (localDirtyFlags & 0x1L);
        // The resource is only applied while the first flag bit is pending
        if (flag0 != 0) {
            colorValue = 2131099840;
        }
        if (flag0 != 0) {
            BindingAdapters.setBackgroundColorRes(this.containerLayout, colorValue);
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
