/*
 * Binds a four-slot card. The CardView in slot 0 is kept in its own field, while slots 2, 3 and 1
 * go to TextImageBinding as icon, title and badge. The constructor marks bit 0 dirty and requests
 * a rebind. executeBindings clears the flag under the lock and, if bit 0 was set, calls
 * BindingAdapters.setBackgroundColorRes on the card with a fixed constant.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public final class CardTextBinding extends TextImageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Assigned after the super call, so the field is still null while TextImageBinding's
     * constructor runs.
     */
    public final CardView card;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362962, 1);
        sViewsWithIds.put(2131362378, 2);
        sViewsWithIds.put(2131362941, 3);
    }

    public CardTextBinding(View root) {
        // Four slots: 0 for the card and 1 to 3 from the IDs in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
    }

    private CardTextBinding(View root, Object[] bindings) {
        // Slot 2 becomes icon and slot 1 becomes badge, so slot order and field order differ.
        super(root, (ImageView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Replaces the -1 from the initializer so the scheduled pass sees 1.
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
            this.mDirtyFlags = 0;
        }
        // -1 & 1 and 1 & 1 give 1; a second call after the clear sees 0 and skips BindingAdapters.setBackgroundColorRes.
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
            // The background call targets the card field, the slot-0 CardView, not the images.
            BindingAdapters.setBackgroundColorRes(this.card, selectedColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, so both -1 and 1 return true.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
