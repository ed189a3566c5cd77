/*
 * Binds a six-slot layout. mapBindings fills an array from the five IDs in sViewsWithIds; slots 5,
 * 2 and 4 go to the superclass as ad view, image and WebView, and slots 1 and 3 are only
 * type-checked. The constructor marks bit 0 dirty and requests a rebind. executeBindings just
 * zeroes the flag under the lock, so its only effect is on hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.android.haki.ads.base.HakiAdView;

public final class WebAdContentBinding extends com.example.dr1_draw_sketch.databinding.FragmentImageSearchWebBinding {
    /**
     * Maps IDs to slots 1 to 5; slot 0 has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131362484, 1);
        sViewsWithIds.put(2131362359, 2);
        sViewsWithIds.put(2131362382, 3);
        sViewsWithIds.put(2131363075, 4);
        sViewsWithIds.put(2131361934, 5);
    }

    public WebAdContentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
    }

    private WebAdContentBinding(View root, Object[] bindings) {
        // Slot 0 has no ID entry; it is cast to ConstraintLayout and its tag is cleared below.
        super(root, (HakiAdView) bindings[5], (ImageView) bindings[2], (WebView) bindings[4]);
        // Views without a field of their own are still type-checked
        ImageView image = (ImageView) bindings[3];
        LinearLayout row = (LinearLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Overwrites the initializer's -1 before the rebind request.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is read or bound, and any pending value is dropped.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only from construction until the first executeBindings, unless other code
            // sets the public flag.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
