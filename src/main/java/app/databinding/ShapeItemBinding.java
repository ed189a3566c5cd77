/*
 * Binds a ConstraintLayout item with an image and three text views mapped by id. None of them is
 * kept, so the binding exposes only constraintRoot, and a pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeItemBinding extends ConstraintItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 4 of the five-slot array from mapBindings. Slot 0 is the
        // ConstraintLayout root handed to the base class.
        sViewsWithIds.put(2131362962, 1);
        sViewsWithIds.put(2131362920, 2);
        sViewsWithIds.put(2131362365, 3);
        sViewsWithIds.put(2131362418, 4);
    }

    public ShapeItemBinding(View o) {
        this(o, androidx.databinding.ViewDataBinding.mapBindings(o, 5, sViewsWithIds));
    }

    private ShapeItemBinding(View o, Object[] array) {
        super(o, (ConstraintLayout) array[0]);
        TextView textView3 = (TextView) array[3];
        TextView textView4 = (TextView) array[4];
        TextView textView2 = (TextView) array[2];
        ShapeableImageView imageView = (ShapeableImageView) array[1];
        // The -1 start value is replaced by 1 under the lock below. hasPendingBindings() therefore
        // stays true until the first executeBindings() runs.
        this.dirtyFlags = -1L;
        this.constraintRoot.setTag(null);
        setRootTag(o);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * There are no expressions to apply. A pass only clears the flags, so hasPendingBindings() reports false until
     * something sets them again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
