/*
 * Binds a seven-slot native ad layout. Slot 0 is cast to NativeAdView, slot 1 is the CardView
 * passed to FrameCardBinding as container, and slots 2 to 6 are cast to NativeMedia, NativeIcon,
 * NativeTitle, NativeBody and NativeButton, which checks their types only. The constructor marks
 * bit 0 dirty and requests a rebind. executeBindings consumes the flag under the lock and calls
 * BindingAdapters.setBackgroundColorRes on the card with a fixed constant.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.android.haki.ads.base.NativeBody;
import com.android.haki.ads.base.NativeButton;
import com.android.haki.ads.base.NativeIcon;
import com.android.haki.ads.base.NativeMedia;
import com.android.haki.ads.base.NativeTitle;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdBinding extends FrameCardBinding {
    /**
     * Covers slots 2 to 6; slots 0 and 1 have no ID entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362295, 2);
        sViewsWithIds.put(2131362294, 3);
        sViewsWithIds.put(2131362297, 4);
        sViewsWithIds.put(2131362290, 5);
        sViewsWithIds.put(2131362291, 6);
    }

    public NativeAdBinding(View root) {
        // Length 7 covers slots 0 to 6.
        this(root, ViewDataBinding.mapBindings(root, 7, sViewsWithIds));
    }

    private NativeAdBinding(View root, Object[] bindings) {
        // Uses the two-argument FrameCardBinding constructor; the CardView is accepted as a
        // FrameLayout.
        super(root, (CardView) bindings[1]);
        // Views without a field of their own are still type-checked
        NativeBody body = (NativeBody) bindings[5];
        NativeButton button = (NativeButton) bindings[6];
        NativeIcon icon = (NativeIcon) bindings[3];
        NativeMedia media = (NativeMedia) bindings[2];
        NativeTitle title = (NativeTitle) bindings[4];
        ((CardView) this.container).setTag(null);
        ((NativeAdView) bindings[0]).setTag(null);
        // Stores this binding on the root, the NativeAdView whose tag was just cleared.
        setRootTag(root);
        synchronized (this) {
            // Set after super and after the -1 initializer, leaving 1 as the state the scheduled
            // pass consumes.
            this.mDirtyFlags = 1;
        }
        // Must follow the flag write so the scheduled pass sees bit 0 and makes the background
        // call.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean isSelected;
        long flags;
        synchronized (this) {
            // Read and zeroed under the same lock that hasPendingBindings uses.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // -1 & 1 and 1 & 1 give 1, so the first P call after construction reaches BindingAdapters.setBackgroundColorRes unless the
        // flags were cleared in between; a repeat call sees 0.
        long dirty = flags & 1;
        int selectedColor = 0;
        if (dirty != 0) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        if (dirty != 0) {
            selectedColor = 2131099840;
        }
        if (isSelected) {
            // container was stored from slot 1, a CardView, so casting it back holds.
            BindingAdapters.setBackgroundColorRes((CardView) this.container, selectedColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // true for 1 or -1, and false once executeBindings has cleared the flag.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
