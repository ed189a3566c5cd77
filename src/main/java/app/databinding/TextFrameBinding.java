/*
 * Binds a layout of a FrameLayout and a TextView, taken from slots 0 and 1 of a two-slot array
 * built with no ID table. The constructor clears both views' tags, sets bit 0 of dirtyFlags and
 * requests a rebind. The next executeBindings clears the flags and passes the TextView with the
 * constant 2131099840 to BindingAdapters.setBackgroundColorRes.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TextFrameBinding extends androidx.databinding.ViewDataBinding {
    public static final int UNSET_ID = 0;
    public long dirtyFlags;
    public final FrameLayout frameLayout;
    public final TextView textView;

    public TextFrameBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 2, null));
    }

    private TextFrameBinding(View view, Object[] views) {
        super(view, 0, null);
        this.textView = (TextView) views[1];
        // The -1 written here is replaced by 1 under the lock below before requestRebind, so only
        // bit 0 is set when construction ends.
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) views[0];
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: on the first pass after construction, flags 1 gives changed 1 and colorRes
        // 2131099840 is applied to textView; a pass with flags 0 applies nothing.
        long changed = flags & 1;
        int colorRes = changed != 0 ? 2131099840 : 0;
        if (changed != 0) {
            BindingAdapters.setBackgroundColorRes(this.textView, colorRes);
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

    /**
     * Inflates layout item_recommendation and binds it through the data-binding mapper.
     */
    public static TextFrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_recommendation, root, attachToRoot, null);
    }
}
