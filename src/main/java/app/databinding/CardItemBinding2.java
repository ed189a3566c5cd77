/*
 * Binds a card layout through a five-slot view array and, on the first binding pass, hands the
 * CardView and the constant 2131099840 to BindingAdapters.setBackgroundColorRes. The constructor
 * sets bit 0 of dirtyFlags and requests a rebind. executeBindings reads and clears the flags under
 * the object's lock, and hasPendingBindings reports them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardItemBinding2 extends CardItemBindingBase {
    /**
     * Shared by all instances and filled once in the static block below; it maps each view ID to
     * its slot in the array mapBindings returns.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags;

    public CardItemBinding2(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, ID_TO_INDEX));
    }

    private CardItemBinding2(View view, Object[] views) {
        // Slots 0, 1 and 3 become cardView, imageView and titleText in CardItemBindingBase.
        super(view, (CardView) views[0], (ShapeableImageView) views[1], (TextView) views[3]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        ID_TO_INDEX.put(2131362962, 1);
        ID_TO_INDEX.put(2131363034, 2);
        ID_TO_INDEX.put(2131363030, 3);
        ID_TO_INDEX.put(2131362428, 4);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: right after construction flags is 1, so changed is 1 and the adapter runs; a
        // later pass with flags 0 skips it.
        long changed = flags & 1;
        int colorRes = changed != 0 ? 2131099840 : 0;
        if (changed != 0) {
            BindingAdapters.setBackgroundColorRes(this.cardView, colorRes);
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
