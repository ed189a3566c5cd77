/*
 * Abstract binding base whose only view field is the ConstraintLayout root, which subclasses pass
 * in. inflate() builds the concrete binding through ViewDataBinding.inflateInternal with a null
 * binding component.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintItemBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout constraintRoot;
    public static final int NO_INDEX;

    static {
        NO_INDEX = 0;
    }

    public ConstraintItemBinding(View view, ConstraintLayout constraintRoot) {
        super(view, 0, null);
        this.constraintRoot = constraintRoot;
    }

    /**
     * Inflates layout item_category_onboarding and binds it through the data-binding mapper.
     */
    public static ConstraintItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed straight through, so with true the inflated layout is added to
        // root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.example.dr1_draw_sketch.R.layout.item_category_onboarding, root, attachToRoot, null);
    }
}
