/*
 * Binds the same card shape as CardItemBinding3 but exposes its two ImageViews through
 * AbstractImagePairBinding: slot 3 becomes leftImage and slot 2 rightImage. It keeps the CardView
 * at slot 1 and clears tags on it and on slot 0. It then sets bit 0 and requests a rebind, after
 * which executeBindings applies one background to the card.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds a card holding two image views.
 */
public final class CardPairBinding2 extends AbstractImagePairBinding {

    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(2131362962, 2);
        VIEW_INDEX_MAP.put(2131362378, 3);
    }

    public final CardView cardCard;

    public long dirtyFlags = -1L;

    public CardPairBinding2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, VIEW_INDEX_MAP));
    }

    private CardPairBinding2(View root, Object[] bindings) {
        // Slot 3 goes first and so becomes leftImage; swapping these two still compiles but
        // reverses the images.
        super(
            root,
            (ImageView) bindings[3],
            (ImageView) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardCard = (CardView) bindings[1];
        this.cardCard.setTag(null);
        setRootTag(root);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Trace: after construction the copy is 1, bit 0 is set and the card is updated.
        // dirtyFlags is then 0, so hasPendingBindings returns false and a repeat call does
        // nothing.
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
            BindingAdapters.setBackgroundColorRes(this.cardCard, colorValue);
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
