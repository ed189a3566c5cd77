package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for bindings whose root is a ConstraintLayout, which subclasses pass in.
 */
public abstract class ConstraintItemBinding extends androidx.databinding.g_2 {
    public final ConstraintLayout constraintRoot;
    public static final int NO_INDEX;

    static {
        NO_INDEX = 0;
    }

    public ConstraintItemBinding(View view, ConstraintLayout constraintRoot) {
        super(view, 0, null);
        this.constraintRoot = constraintRoot;
    }
}
