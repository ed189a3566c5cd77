/*
 * Binds a layout by mapping seven view IDs into a nine-slot array and handing slots 2 and 1 to
 * FrameBinding. The constructor sets bit 0 of dirtyFlags and requests a rebind. The first binding
 * pass then hands the anchor view and a fixed constant to BindingAdapters.setBackgroundColorRes,
 * and hasPendingBindings is true until that pass clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class PlayerPanelBinding extends FrameBinding {
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags;

    public PlayerPanelBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 9, ID_TO_INDEX));
    }

    private PlayerPanelBinding(View view, Object[] views) {
        // Slot 2 is the view whose ID 2131361934 maps there and must be a FrameLayout; slot 1 has
        // no ID entry in ID_TO_INDEX and is cast to LinearLayout.
        super(view, (FrameLayout) views[2], (LinearLayout) views[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) this.anchor).setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        ID_TO_INDEX.put(2131361934, 2);
        ID_TO_INDEX.put(2131362078, 3);
        ID_TO_INDEX.put(2131362931, 4);
        ID_TO_INDEX.put(2131363003, 5);
        ID_TO_INDEX.put(2131362409, 6);
        ID_TO_INDEX.put(2131362368, 7);
        ID_TO_INDEX.put(2131362452, 8);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0 is checked. After construction it is 1, so the first P passes 2131099840 to
        // BindingAdapters.setBackgroundColorRes, and later calls pass nothing until the bit is set again.
        long changed = flags & 1;
        int colorRes = changed != 0 ? 2131099840 : 0;
        if (changed != 0) {
            // anchor is cast to LinearLayout on every call, so FrameBinding must hold a
            // LinearLayout there or this throws ClassCastException.
            BindingAdapters.setBackgroundColorRes((LinearLayout) this.anchor, colorRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
