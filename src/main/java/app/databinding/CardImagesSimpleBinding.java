/*
 * Concrete CardImagesBinding whose constructor only forwards the views it is given, with no array
 * mapping, tag clearing or rebind request. executeBindings consumes the dirty flag under the lock
 * and calls BindingAdapters.setBackgroundColorRes on the card only when bit 0 was set.
 * hasPendingBindings reports any non-zero flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CardImagesSimpleBinding extends CardImagesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Has no initializer, so this starts at 0 and the constructor leaves it there: Q returns false
     * and P skips BindingAdapters.setBackgroundColorRes until the field is set.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362962, 1);
        sViewsWithIds.put(2131362378, 2);
    }

    @Override
    public final void executeBindings() {
        boolean isSelected;
        long flags;
        synchronized (this) {
            // Taken and zeroed in one locked step, so two passes cannot both act on the same set
            // flag.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // With the flag at its starting 0, 0 & 1 = 0 and nothing is applied; a flag of 1 or -1
        // gives 1 and one call.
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
            BindingAdapters.setBackgroundColorRes(this.card, selectedColor);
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

    public CardImagesSimpleBinding(View root, CardView card, ImageView icon, ImageView badge) {
        // CardImagesBinding stores the views as given; none of them is checked for null here.
        super(root, card, icon, badge);
    }
}
