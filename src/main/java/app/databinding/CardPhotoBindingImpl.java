/*
 * Binds a three-slot layout on top of TwoImageBinding. Slot 2 becomes imageViewOne, slot 1 becomes
 * imageViewTwo, and slot 0 is the CardView kept here. The constructor clears the card's tag, marks
 * bit 0x1 and requests a rebind. executeBindings applies the constant to the card through
 * BindingAdapters.setBackgroundColorRes only on a run that finds bit 0x1 set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

public final class CardPhotoBindingImpl extends TwoImageBinding  {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    // views
    public final CardView cardView;

    public CardPhotoBindingImpl(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
    }
    static {
        sViewsWithIds.put(2131362962, 1);
        sViewsWithIds.put(2131362378, 2);
    }
    private CardPhotoBindingImpl(View root, Object[] bindings) {
        super(
            root,
            (ImageView) bindings[2],
            (ImageView) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Replaces the all-bits start value with bit 0x1 alone, so hasPendingBindings() stays true until executeBindings() has
        // run.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // After the first run the flags are 0, so a second call skips both branches and leaves the
        // card untouched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsStatusBarColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            colorsStatusBarColor = 2131099840;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setBackgroundColorRes(this.cardView, colorsStatusBarColor);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
