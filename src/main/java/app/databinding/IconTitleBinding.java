/*
 * Binds a layout with an icon, a title and a CardView, mapping views into a five-slot array
 * through ID_TO_INDEX. The constructor sets bit 0 of dirtyFlags and requests a rebind. The next
 * executeBindings clears the flags and passes the CardView with the constant 2131099839 to
 * BindingAdapters.setBackgroundColorRes. hasPendingBindings is true from construction until that
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconTitleBinding extends IconTitleBindingBase {
    /**
     * Static and filled once in the static block below; its three IDs take slots 2 to 4.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public final CardView cardView;
    public long dirtyFlags;

    public IconTitleBinding(View view) {
        // Slot 1 has no ID entry, yet views[1] is read as the CardView. Slots 3 and 2 feed
        // iconView and titleText.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 5, ID_TO_INDEX));
    }

    private IconTitleBinding(View view, Object[] views) {
        super(view, (ImageView) views[3], (TextView) views[2]);
        this.dirtyFlags = -1L;
        // Slot 0 is cast to ConstraintLayout, so the view mapBindings puts there must be one, or
        // construction throws ClassCastException.
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        constraintLayout.setTag(null);
        CardView cardView = (CardView) views[1];
        this.cardView = cardView;
        cardView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        ID_TO_INDEX.put(2131362427, 2);
        ID_TO_INDEX.put(2131362962, 3);
        ID_TO_INDEX.put(2131362428, 4);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: flags 1 after construction gives changed 1 and colorRes 2131099839; a second
        // pass with no new bit has changed 0 and sets nothing.
        long changed = flags & 1;
        int colorRes = changed != 0 ? 2131099839 : 0;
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
