/*
 * Binding subclass of ItemLanguageBinding that forwards four views to its parent constructor and
 * keeps its own dirtyFlags. executeBindings only clears those flags, and hasPendingBindings
 * reports whether any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public final class OptionItemBinding extends com.example.dr1_draw_sketch.databinding.ItemLanguageBinding {
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    /**
     * No constructor here sets it, so it starts at 0 and hasPendingBindings returns false until
     * something sets a bit.
     */
    public long dirtyFlags;

    public OptionItemBinding(View view, ImageView iconView, LinearLayout rowLayout, RadioButton radioButton, TextView labelText) {
        super(view, iconView, rowLayout, radioButton, labelText);
    }

    static {
        ID_TO_INDEX.put(2131362334, 1);
        ID_TO_INDEX.put(2131362964, 2);
        ID_TO_INDEX.put(2131362667, 3);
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
