package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TextFrameBinding extends androidx.databinding.g_2 {
    public static final int UNSET_ID = 0;
    public long dirtyFlags;
    public final FrameLayout frameLayout;
    public final TextView textView;

    public TextFrameBinding(View view) {
        // There is no ID map. Slots 0 and 1, the frame root and the text, are the only ones read,
        // matching the count of 2.
        this(view, androidx.databinding.g_2.T(view, 2, null));
    }

    private TextFrameBinding(View view, Object[] views) {
        super(view, 0, null);
        this.textView = (TextView) views[1];
        this.dirtyFlags = -1L;
        this.frameLayout = (FrameLayout) views[0];
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        V(view);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        U();
    }

    @Override
    public final void P() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Unlike the other bindings here, the value goes to textView rather than the root. Only
        // bit 0 triggers the call.
        long changed = flags & 1;
        int colorRes = changed != 0 ? 2131099840 : 0;
        if (changed != 0) {
            androidx.camera.core.c_2.w(this.textView, colorRes);
        }
    }

    @Override
    public final boolean Q() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
