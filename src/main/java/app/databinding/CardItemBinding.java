/*
 * Binds a five-slot card layout. mapBindings fills an array from the IDs in sViewsWithIds; slot 0,
 * a CardView, becomes FrameBinding's container, slot 2 becomes its anchor, and slots 1, 3 and 4
 * are only type-checked. The constructor marks bit 0 dirty and requests a rebind. executeBindings
 * consumes that flag under the lock and applies BindingAdapters.setBackgroundColorRes to the card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding extends FrameBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362962, 1);
        sViewsWithIds.put(2131363057, 2);
        sViewsWithIds.put(2131362920, 3);
        sViewsWithIds.put(2131362365, 4);
    }

    public CardItemBinding(View root) {
        // Asks for five slots, 0 to 4; the table covers slots 1 to 4.
        this(root, ViewDataBinding.mapBindings(root, 5, sViewsWithIds));
    }

    private CardItemBinding(View root, Object[] bindings) {
        // Slot 2 is passed as a plain View for the anchor, so any view type is accepted there.
        super(root, (CardView) bindings[0], (View) bindings[2]);
        // Views without a field of their own are still type-checked
        TextView firstText = (TextView) bindings[4];
        TextView secondText = (TextView) bindings[3];
        ShapeableImageView image = (ShapeableImageView) bindings[1];
        ((CardView) this.container).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Overwrites the initializer's -1 before the rebind is requested, so the pending value
            // is 1.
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
        // Worked trace: the constructor leaves 1, so 1 & 1 = 1 and the background call runs. The
        // flag is then 0, so a second pass gets 0 & 1 = 0 and skips the call.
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
            // The cast back to CardView relies on the constructor having stored slot 0, which it
            // cast to CardView.
            BindingAdapters.setBackgroundColorRes((CardView) this.container, selectedColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only an exact 0 means nothing pending.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
