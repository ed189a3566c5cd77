/*
 * Binds a six-view ad card layout. The constructor maps the views, passes five to the base class,
 * clears tags and marks the binding dirty. executeBindings() then applies one fixed value to
 * leftImage. dirtyFlags is only read or written under the object's lock, because callers and the
 * binding pass both touch it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;

public final class AdCardBinding
        extends databinding.AdListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the six-slot array from mapBindings. Slots 0 and 1 have
        // no id entry here.
        sViewsWithIds.put(2131362484, 2);
        sViewsWithIds.put(2131362420, 3);
        sViewsWithIds.put(2131362678, 4);
        sViewsWithIds.put(2131361934, 5);
    }

    public AdCardBinding(View o) {
        this(o, androidx.databinding.ViewDataBinding.mapBindings(o, 6, sViewsWithIds));
    }

    private AdCardBinding(View o, Object[] array) {
        super(o, (HakiAdView) array[5], (ImageView) array[1], (ImageView) array[3], (RecyclerView) array[4]);
        LinearLayout innerLayout = (LinearLayout) array[2];
        this.leftImage.setTag(null);
        ((LinearLayout) array[0]).setTag(null);
        setRootTag(o);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 0 is used. The constructor sets it, so the first pass passes 2131099840 to
        // leftImage. Later passes do nothing until the bit is set again.
        final long n2 = dirtyFlags & 0x1L;
        int n4 = 0;
        if (n2 != 0L) {
            n4 = 2131099840;
        }
        if (n2 != 0L) {
            BindingAdapters.setBackgroundColorRes(this.leftImage, n4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        final boolean b = false;
        synchronized (this) {
            boolean b2 = b;
            if (this.dirtyFlags != 0L) {
                b2 = true;
            }
            return b2;
        }
    }
}
