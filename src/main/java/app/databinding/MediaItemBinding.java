/*
 * Binds a layout by mapping thirteen view IDs into a fourteen-slot array and handing nine of those
 * slots to MediaItemBindingBase. Its binding pass sets no view values: executeBindings only clears
 * dirtyFlags, which the constructor sets to 1 before requesting a rebind. hasPendingBindings is
 * therefore true only until that first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class MediaItemBinding extends MediaItemBindingBase {
    /**
     * Static and filled once below; each ID takes one slot from 1 to 13, leaving slot 0 for the
     * ConstraintLayout read in the constructor.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags;

    public MediaItemBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 14, ID_TO_INDEX));
    }

    private MediaItemBinding(View view, Object[] views) {
        // Slots go to the base as top bar 7, back icon 11, cover 3, avatar 2, badge 10, share 13,
        // like 9, more 12 and bottom bar 4. For example, views[3] is the view whose ID 2131362384
        // maps to slot 3.
        super(view, (LinearLayout) views[7], (ImageView) views[11], (ShapeableImageView) views[3], (ShapeableImageView) views[2], (ImageView) views[10], (ImageView) views[13], (ImageView) views[9], (ImageView) views[12], (LinearLayout) views[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        ID_TO_INDEX.put(2131362120, 1);
        ID_TO_INDEX.put(2131362389, 2);
        ID_TO_INDEX.put(2131362384, 3);
        ID_TO_INDEX.put(2131362489, 4);
        ID_TO_INDEX.put(2131362375, 5);
        ID_TO_INDEX.put(2131362918, 6);
        ID_TO_INDEX.put(2131362034, 7);
        ID_TO_INDEX.put(2131362998, 8);
        ID_TO_INDEX.put(2131362414, 9);
        ID_TO_INDEX.put(2131362391, 10);
        ID_TO_INDEX.put(2131362377, 11);
        ID_TO_INDEX.put(2131362421, 12);
        ID_TO_INDEX.put(2131362396, 13);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
