/*
 * Binds a card layout through AbstractRootBinding, passing 0 and null as its base arguments. The
 * private constructor reads a 4-slot array and keeps only the CardView at slot 1. It clears tags
 * on that card and on the slot-0 ConstraintLayout, sets bit 0 and requests a rebind.
 * executeBindings then applies one background to cardCard.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Simple binding for a card item layout.
 */
public final class CardItemBinding3 extends AbstractRootBinding {

    /**
     * Mapping of view IDs to flat indices.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        // Uses the same two ids and slots as CardPairBinding2. Slot 1 has no id entry, yet it is
        // read as the CardView that executeBindings writes to.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(2131362962, 2);
        VIEW_INDEX_MAP.put(2131362378, 3);
    }

    public final CardView cardCard;

    /**
     * Change tracker for apply pass.
     */
    public long dirtyFlags = -1L;

    public CardItemBinding3(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, VIEW_INDEX_MAP));
    }

    private CardItemBinding3(View root, Object[] bindings) {
        super(root, 0, null);
        // The two ImageViews are only cast, not kept, so this class exposes no reference to them.
        // The casts still catch a type change in the layout.
        ImageView image = (ImageView) bindings[3];
        ImageView image1 = (ImageView) bindings[2];
        ConstraintLayout cardCard1 = (ConstraintLayout) bindings[0];
        cardCard1.setTag(null);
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
        // Trace: with dirtyFlags at 1, the copy is 1 and the field becomes 0; bit 0 is set, so
        // cardCard is updated. With 0 copied, nothing happens.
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
