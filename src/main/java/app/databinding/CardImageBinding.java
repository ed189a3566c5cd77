/*
 * Binds a three-slot card layout. Slot 0 is the CardView passed to FrameCardBinding as container,
 * and slots 2 and 1 go in as two ImageViews. The constructor marks bit 0 dirty and requests a
 * rebind. executeBindings consumes the flag under the lock, then calls
 * BindingAdapters.setBackgroundColorRes on the card with a fixed constant, once for each time the
 * flag is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public final class CardImageBinding extends FrameCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362962, 1);
        sViewsWithIds.put(2131362378, 2);
    }

    public CardImageBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
    }

    private CardImageBinding(View root, Object[] bindings) {
        // Slot 0 has no ID entry in sViewsWithIds. The images come from the IDs mapped to slots 1
        // and 2 and are passed in the order 2, 1.
        super(root, (CardView) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1]);
        ((CardView) this.container).setTag(null);
        setRootTag(root);
        // Replaces the -1 from the initializer, so the first pass sees exactly 1.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Follows the flag write so the scheduled pass has bit 0 to consume.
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
        // -1 & 1 and 1 & 1 give 1; after the clear, a repeat call sees 0 and skips BindingAdapters.setBackgroundColorRes.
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
            // container is typed FrameLayout, so it is cast back to CardView; this holds because
            // the constructor stored the CardView from slot 0.
            BindingAdapters.setBackgroundColorRes((CardView) this.container, selectedColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for 1 or -1, and false only after executeBindings has zeroed the flag.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
