/*
 * Binds a five-slot card layout. mapBindings fills an array from the IDs in sViewsWithIds; slots 0
 * and 2 go to FrameBinding as container and anchor, and slots 1, 3 and 4 are only type-checked.
 * The constructor marks bit 0 dirty and requests a rebind. executeBindings then consumes the flag
 * under the lock and calls BindingAdapters.setBackgroundColorRes on the card once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemAltBinding extends FrameBinding {
    /**
     * Maps IDs to slots 1 to 4; slot 0 has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362962, 1);
        sViewsWithIds.put(2131363057, 2);
        sViewsWithIds.put(2131362920, 3);
        sViewsWithIds.put(2131362365, 4);
    }

    public CardItemAltBinding(View root) {
        // The length 5 covers slots 0 to 4, matching the highest index cast below.
        this(root, ViewDataBinding.mapBindings(root, 5, sViewsWithIds));
    }

    private CardItemAltBinding(View root, Object[] bindings) {
        // The CardView in slot 0 fits where FrameBinding expects a FrameLayout because CardView
        // extends FrameLayout. Slot 2 is taken as a plain View.
        super(root, (CardView) bindings[0], (View) bindings[2]);
        // Views without a field of their own are still type-checked
        TextView firstText = (TextView) bindings[4];
        TextView secondText = (TextView) bindings[3];
        ShapeableImageView image = (ShapeableImageView) bindings[1];
        ((CardView) this.container).setTag(null);
        // Stores this binding on the root so ViewDataBinding lookups from the view find it.
        setRootTag(root);
        synchronized (this) {
            // Replaces the -1 set by the field initializer, so the first executeBindings sees 1.
            this.mDirtyFlags = 1;
        }
        // Comes after the flag write so the scheduled pass finds work to do.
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
        // -1 & 1 and 1 & 1 both give 1; after the clear above, a repeat call sees 0 and skips
        // BindingAdapters.setBackgroundColorRes.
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
            // The cast back to CardView holds because container was stored from the slot-0
            // CardView.
            BindingAdapters.setBackgroundColorRes((CardView) this.container, selectedColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for 1 or -1, and false only once executeBindings has zeroed the flag.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
