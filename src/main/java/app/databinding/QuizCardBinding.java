/*
 * Binds a layout by mapping twenty view IDs into a twenty-one-slot array and passing nineteen of
 * those slots to BottomsheetFilterBinding. The binding pass sets no view values: executeBindings
 * only clears dirtyFlags, which the constructor sets to 1 before requesting a rebind.
 * hasPendingBindings therefore stays true only until that first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class QuizCardBinding extends com.example.dr1_draw_sketch.databinding.BottomsheetFilterBinding {
    /**
     * Static and filled once below with one slot per ID from 1 to 20; slot 0 is left for the
     * LinearLayout read in the constructor.
     */
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    public long dirtyFlags;

    public QuizCardBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 21, ID_TO_INDEX));
    }

    private QuizCardBinding(View view, Object[] views) {
        // Slots reach the parent grouped by type: RoundedImageView 3 and 6, ImageView 4, 7 and 10,
        // RoundedImageView 9, RadioButton 17, 18, 15 and 16, ConstraintLayout 2, 5 and 8, TextView
        // 20, 19, 11, 13, 14 and 12. The RadioButton and TextView slots are out of ID order;
        // views[17], for example, is the view whose ID 2131362665 maps to slot 17.
        super(view, (RoundedImageView) views[3], (RoundedImageView) views[6], (ImageView) views[4], (ImageView) views[7], (ImageView) views[10], (RoundedImageView) views[9], (RadioButton) views[17], (RadioButton) views[18], (RadioButton) views[15], (RadioButton) views[16], (ConstraintLayout) views[2], (ConstraintLayout) views[5], (ConstraintLayout) views[8], (TextView) views[20], (TextView) views[19], (TextView) views[11], (TextView) views[13], (TextView) views[14], (TextView) views[12]);
        this.dirtyFlags = -1L;
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        ID_TO_INDEX.put(2131362479, 1);
        ID_TO_INDEX.put(2131362707, 2);
        ID_TO_INDEX.put(2131362356, 3);
        ID_TO_INDEX.put(2131362402, 4);
        ID_TO_INDEX.put(2131362708, 5);
        ID_TO_INDEX.put(2131362369, 6);
        ID_TO_INDEX.put(2131362403, 7);
        ID_TO_INDEX.put(2131362709, 8);
        ID_TO_INDEX.put(2131362405, 9);
        ID_TO_INDEX.put(2131362404, 10);
        ID_TO_INDEX.put(2131362990, 11);
        ID_TO_INDEX.put(2131362993, 12);
        ID_TO_INDEX.put(2131362991, 13);
        ID_TO_INDEX.put(2131362992, 14);
        ID_TO_INDEX.put(2131362668, 15);
        ID_TO_INDEX.put(2131362669, 16);
        ID_TO_INDEX.put(2131362665, 17);
        ID_TO_INDEX.put(2131362666, 18);
        ID_TO_INDEX.put(2131362917, 19);
        ID_TO_INDEX.put(2131362909, 20);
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
