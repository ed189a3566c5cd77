/*
 * Builds the editor-screen binding from an inflated root. The public constructor maps views into a
 * 47-slot array through VIEW_INDEX_MAP. The private one casts 40 slots into the superclass
 * constructor by position, cast-checks six more as locals, clears three tags, sets bit 0 of
 * dirtyFlags and requests a rebind. executeBindings consumes that bit once to apply a background
 * to closeImage and countText, and hasPendingBindings reports whether any bit is still set. The
 * methods here touch dirtyFlags only while holding this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.haki.ads.base.HakiAdView;
import com.android.haki.view.AutoInsetsConstraintLayout;
import com.example.dr1_draw_sketch.shared.view.RotateScaleZoomTranslateImageView;
import com.google.android.material.slider.Slider;

/**
 * Binds views for the editor screen layout.
 */
public final class EditorScreenBinding extends com.example.dr1_draw_sketch.databinding.FragmentDrawSketchBinding {

    /**
     * Values run from 3 to 46. Indices 1 and 2 have no entry but are read as closeImage and
     * countText, which are also the only views executeBindings() writes to.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(2131362656, 3);
        VIEW_INDEX_MAP.put(2131362384, 4);
        VIEW_INDEX_MAP.put(2131362382, 5);
        VIEW_INDEX_MAP.put(2131362464, 6);
        VIEW_INDEX_MAP.put(2131362980, 7);
        VIEW_INDEX_MAP.put(2131362969, 8);
        VIEW_INDEX_MAP.put(2131363017, 9);
        VIEW_INDEX_MAP.put(2131362763, 10);
        VIEW_INDEX_MAP.put(2131362978, 11);
        VIEW_INDEX_MAP.put(2131362456, 12);
        VIEW_INDEX_MAP.put(2131362408, 13);
        VIEW_INDEX_MAP.put(2131363012, 14);
        VIEW_INDEX_MAP.put(2131362475, 15);
        VIEW_INDEX_MAP.put(2131362921, 16);
        VIEW_INDEX_MAP.put(2131362024, 17);
        VIEW_INDEX_MAP.put(2131362682, 18);
        VIEW_INDEX_MAP.put(2131362658, 19);
        VIEW_INDEX_MAP.put(2131362458, 20);
        VIEW_INDEX_MAP.put(2131362955, 21);
        VIEW_INDEX_MAP.put(2131362487, 22);
        VIEW_INDEX_MAP.put(2131362462, 23);
        VIEW_INDEX_MAP.put(2131362463, 24);
        VIEW_INDEX_MAP.put(2131362372, 25);
        VIEW_INDEX_MAP.put(2131362934, 26);
        VIEW_INDEX_MAP.put(2131362455, 27);
        VIEW_INDEX_MAP.put(2131362363, 28);
        VIEW_INDEX_MAP.put(2131362916, 29);
        VIEW_INDEX_MAP.put(2131362468, 30);
        VIEW_INDEX_MAP.put(2131362381, 31);
        VIEW_INDEX_MAP.put(2131362952, 32);
        VIEW_INDEX_MAP.put(2131362473, 33);
        VIEW_INDEX_MAP.put(2131362394, 34);
        VIEW_INDEX_MAP.put(2131362966, 35);
        VIEW_INDEX_MAP.put(2131362474, 36);
        VIEW_INDEX_MAP.put(2131362397, 37);
        VIEW_INDEX_MAP.put(2131362970, 38);
        VIEW_INDEX_MAP.put(2131362080, 39);
        VIEW_INDEX_MAP.put(2131362425, 40);
        VIEW_INDEX_MAP.put(2131362501, 41);
        VIEW_INDEX_MAP.put(2131362870, 42);
        VIEW_INDEX_MAP.put(2131362953, 43);
        VIEW_INDEX_MAP.put(2131361936, 44);
        VIEW_INDEX_MAP.put(2131361934, 45);
        VIEW_INDEX_MAP.put(2131361935, 46);
    }

    /**
     * All bits are set at field initialisation; the constructor replaces this with 1L, the one bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1L;

    public EditorScreenBinding(View root) {
        // 47 is one past the top index 46, and every slot from 0 to 46 is read exactly once in the
        // private constructor. A new view therefore needs a new map entry, a larger size and a new
        // read.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 47, VIEW_INDEX_MAP));
    }

    private EditorScreenBinding(View root, Object[] bindings) {
        // Arguments are matched purely by position, and long runs share a type (TextView,
        // ImageView, LinearLayout). A swapped index still compiles and binds the wrong view, so
        // check each index against the parameter list of the superclass constructor.
        super(
            root,
            (HakiAdView) bindings[45],
            (HakiAdView) bindings[46],
            (FrameLayout) bindings[44],
            (TextView) bindings[17],
            (ImageView) bindings[1],
            (ImageView) bindings[28],
            (ImageView) bindings[25],
            (TextView) bindings[2],
            (ImageView) bindings[31],
            (ImageView) bindings[5],
            (RotateScaleZoomTranslateImageView) bindings[4],
            (ImageView) bindings[34],
            (ImageView) bindings[37],
            (ImageView) bindings[13],
            (LinearLayout) bindings[22],
            (LinearLayout) bindings[27],
            (ConstraintLayout) bindings[12],
            (ConstraintLayout) bindings[20],
            (LinearLayout) bindings[24],
            (LinearLayout) bindings[6],
            (LinearLayout) bindings[30],
            (LinearLayout) bindings[33],
            (LinearLayout) bindings[36],
            (ConstraintLayout) bindings[15],
            (PreviewView) bindings[3],
            (ProgressBar) bindings[19],
            (RecyclerView) bindings[18],
            (Slider) bindings[10],
            (TextView) bindings[29],
            (TextView) bindings[16],
            (TextView) bindings[26],
            (TextView) bindings[32],
            (ImageView) bindings[43],
            (TextView) bindings[35],
            (TextView) bindings[8],
            (TextView) bindings[38],
            (TextView) bindings[11],
            (TextView) bindings[7],
            (TextView) bindings[14],
            (TextView) bindings[9]);
        // Six slots are cast but not stored. The casts still throw ClassCastException during
        // construction if the view at that slot changes type, for example if slot 41 stops being a
        // LottieAnimationView.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[39];
        ImageView imageView = (ImageView) bindings[40];
        LinearLayout linearLayout = (LinearLayout) bindings[23];
        LottieAnimationView undo = (LottieAnimationView) bindings[41];
        AutoInsetsConstraintLayout rootMain = (AutoInsetsConstraintLayout) bindings[42];
        TextView textView = (TextView) bindings[21];
        // Tags are cleared on the two views executeBindings() writes to and on the root at index 0. Index 15,
        // which becomes rootLayout, keeps its tag.
        this.closeImage.setTag(null);
        this.countText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Bit 0 is the only flag executeBindings reads, so this one bit drives the first
        // background pass.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks the data-binding base class for a scheduled pass instead of calling executeBindings
        // directly here.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Trace: after construction dirtyFlags is 1, so the locked block copies 1 and zeroes the
        // field. Then 1 & 0x1 is 1, so colorValue is set and both views receive it. Calling again
        // copies 0, flag0 is 0 and neither view is touched.
        long localDirtyFlags = 0;
        int colorValue = 0;
        // Copy and reset share one lock, so a bit set by another locked writer cannot fall between
        // reading and clearing.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        long flag0 = (localDirtyFlags & 0x1L);
        // The resource is only applied while the first flag bit is pending
        if (flag0 != 0) {
            // colorValue keeps its initial 0 whenever bit 0 is clear, but the write below is
            // skipped in that case, so 0 is never applied.
            colorValue = 2131099840;
        }
        if (flag0 != 0) {
            BindingAdapters.setBackgroundColorRes(this.closeImage, colorValue);
            BindingAdapters.setBackgroundColorRes(this.countText, colorValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any non-zero value counts as pending, including bits no method here acts on; the lock
        // covers only the read.
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }
}
