/*
 * Builds this binding from an inflated root. The public constructor maps views into a 21-slot
 * array, and the private one casts the slots and hands them by position to the superclass. It then
 * marks the binding dirty and requests a rebind. executeBindings applies one background resource
 * to closeImage and thumbImage on the first pass, and hasPendingBindings reports whether
 * dirtyFlags still holds bits. The methods here read and write dirtyFlags while holding this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;
import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;

/**
 * Binds views for the main screen layout.
 */
public final class AdScreenBinding extends com.example.dr1_draw_sketch.databinding.FragmentDrawPaperBinding {

    /**
     * Map values run from 3 to 20 with no repeats, leaving slots 0, 1 and 2 without an id entry.
     * Slot 0 is read as the root LinearLayout, and slots 1 and 2 as the two views executeBindings
     * writes to.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(2131362953, 3);
        VIEW_INDEX_MAP.put(2131362384, 4);
        VIEW_INDEX_MAP.put(2131362382, 5);
        VIEW_INDEX_MAP.put(2131362475, 6);
        VIEW_INDEX_MAP.put(2131362921, 7);
        VIEW_INDEX_MAP.put(2131362024, 8);
        VIEW_INDEX_MAP.put(2131362682, 9);
        VIEW_INDEX_MAP.put(2131362658, 10);
        VIEW_INDEX_MAP.put(2131362458, 11);
        VIEW_INDEX_MAP.put(2131362955, 12);
        VIEW_INDEX_MAP.put(2131362487, 13);
        VIEW_INDEX_MAP.put(2131362494, 14);
        VIEW_INDEX_MAP.put(2131362355, 15);
        VIEW_INDEX_MAP.put(2131362369, 16);
        VIEW_INDEX_MAP.put(2131362417, 17);
        VIEW_INDEX_MAP.put(2131362392, 18);
        VIEW_INDEX_MAP.put(2131362394, 19);
        VIEW_INDEX_MAP.put(2131361934, 20);
    }

    /**
     * -1L has every bit set; the constructor overwrites it with 1L before requesting the first
     * rebind.
     */
    public long dirtyFlags = -1L;

    public AdScreenBinding(View root) {
        // 21 is one more than the highest index read, 20, and the private constructor reads every
        // slot from 0 to 20 exactly once. Adding a view means a new map entry, a larger size and a
        // new read.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 21, VIEW_INDEX_MAP));
    }

    private AdScreenBinding(View root, Object[] bindings) {
        super(
            root,
            (HakiAdView) bindings[20],
            (TextView) bindings[8],
            (ImageView) bindings[15],
            (ImageView) bindings[1],
            (ImageView) bindings[16],
            (ImageView) bindings[2],
            (ImageView) bindings[5],
            (RotateScaleZoomTranslateImageView) bindings[4],
            (ImageView) bindings[18],
            (ImageView) bindings[19],
            (ImageView) bindings[17],
            (LinearLayout) bindings[13],
            (ConstraintLayout) bindings[11],
            (ConstraintLayout) bindings[6],
            (RecyclerView) bindings[9],
            (ImageView) bindings[3]
        );
        // These four slots are cast but not kept. The casts still make construction fail with
        // ClassCastException if the layout puts another view type at that index.
        TextView textView0 = (TextView) bindings[7];
        LinearLayout lin_color = (LinearLayout) bindings[14];
        ProgressBar prog_color = (ProgressBar) bindings[10];
        TextView prog_opac = (TextView) bindings[12];
        // Besides the root at index 0, these are the only views executeBindings() writes to.
        this.closeImage.setTag(null);
        this.thumbImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Only bit 0 is ever tested, so setting exactly that bit is what makes the next
        // executeBindings apply the backgrounds.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Worked trace: after construction dirtyFlags is 1, so this copies 1 and resets the field
        // to 0. Then 1 & 0x1 is 1, so both views get the background. A second call copies 0, the
        // test fails and nothing is written.
        long localDirtyFlags = 0;
        int colorValue = 0;
        // Copy and reset happen in one locked step, so a flag set by another locked writer between
        // them is not lost.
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
            BindingAdapters.setBackgroundColorRes(this.closeImage, colorValue);
            BindingAdapters.setBackgroundColorRes(this.thumbImage, colorValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The check runs under the lock and the return follows it. Any non-zero value counts as
        // pending, including bits this class never tests.
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
