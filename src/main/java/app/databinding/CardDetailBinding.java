/*
 * Binds the detail card layout. The public constructor maps the root into 14 slots, and the
 * private one passes six ImageViews and two TextViews to EightImageBinding. It keeps slot 0's
 * ConstraintLayout as rootLayout and only cast-checks the five CardViews. After bit 0 is set and a
 * rebind requested, executeBindings applies one background to rootLayout, and hasPendingBindings
 * then reports false until dirtyFlags changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds views for the detail card.
 */
public final class CardDetailBinding extends EightImageBinding {

    /**
     * Values run from 1 to 13, so only slot 0 lacks an id entry.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(2131363011, 1);
        VIEW_INDEX_MAP.put(2131362996, 2);
        VIEW_INDEX_MAP.put(2131362117, 3);
        VIEW_INDEX_MAP.put(2131362360, 4);
        VIEW_INDEX_MAP.put(2131362378, 5);
        VIEW_INDEX_MAP.put(2131362121, 6);
        VIEW_INDEX_MAP.put(2131362415, 7);
        VIEW_INDEX_MAP.put(2131362122, 8);
        VIEW_INDEX_MAP.put(2131362416, 9);
        VIEW_INDEX_MAP.put(2131362118, 10);
        VIEW_INDEX_MAP.put(2131362361, 11);
        VIEW_INDEX_MAP.put(2131362119, 12);
        VIEW_INDEX_MAP.put(2131362362, 13);
    }

    /**
     * Read from slot 0; it is the one view here whose tag is cleared with setTag(null) and the one
     * executeBindings writes to.
     */
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public CardDetailBinding(View root) {
        // 14 is one past the highest slot, 13, and each slot from 0 to 13 is read exactly once
        // below.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 14, VIEW_INDEX_MAP));
    }

    private CardDetailBinding(View root, Object[] bindings) {
        super(
            root,
            (ImageView) bindings[4],
            (ImageView) bindings[11],
            (ImageView) bindings[13],
            (ImageView) bindings[5],
            (ImageView) bindings[7],
            (ImageView) bindings[9],
            (TextView) bindings[2],
            (TextView) bindings[1]
        );
        // The five CardViews are not stored; casting them only checks the layout's view types,
        // throwing ClassCastException on a mismatch.
        CardView cardCard3 = (CardView) bindings[3];
        CardView cardCard4 = (CardView) bindings[10];
        CardView cardCard5 = (CardView) bindings[12];
        CardView cardCard1 = (CardView) bindings[6];
        CardView cardCard2 = (CardView) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting bit 0 makes the first executeBindings apply the background.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Trace: the dirtyFlags value of 1 is copied and the field zeroed; 1 & 0x1 = 1, so
        // rootLayout is updated. A later call copies 0 and skips the write.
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
            BindingAdapters.setBackgroundColorRes(this.rootLayout, colorValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns false only when dirtyFlags is exactly 0; the test is made while holding the
        // lock.
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
