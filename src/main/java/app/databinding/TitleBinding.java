/*
 * Binds a layout whose ConstraintLayout container sits in slot 0 of a four-slot array and whose
 * title, subtitle and icon come from slots 3, 2 and 1. The constructor sets bit 0 of dirtyFlags
 * and requests a rebind. The next executeBindings clears the flags and passes container with
 * 2131099840 to BindingAdapters.setBackgroundColorRes, and hasPendingBindings is true until then.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleBinding extends TitleSubtitleBindingBase {
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public final ConstraintLayout container;
    public long dirtyFlags;

    public TitleBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 4, ID_TO_INDEX));
    }

    private TitleBinding(View view, Object[] views) {
        // Example: views[3] is the view whose ID 2131362972 maps to slot 3, and it becomes
        // titleText in TitleSubtitleBindingBase.
        super(view, (TextView) views[3], (TextView) views[2], (ImageView) views[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.container = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        ID_TO_INDEX.put(2131363008, 1);
        ID_TO_INDEX.put(2131363001, 2);
        ID_TO_INDEX.put(2131362972, 3);
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0 counts. When it is clear, nothing is passed to BindingAdapters.setBackgroundColorRes, so the value 0 is never
        // used.
        long changed = flags & 1;
        int colorRes = changed != 0 ? 2131099840 : 0;
        if (changed != 0) {
            BindingAdapters.setBackgroundColorRes(this.container, colorRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
