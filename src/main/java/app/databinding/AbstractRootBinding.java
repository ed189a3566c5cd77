/*
 * Unlike the other abstract bindings here, passes localFieldCount and component through from the
 * subclass instead of fixing them; CardItemBinding3 supplies 0 and null.
 */
package app.databinding;

import android.view.View;

/**
 * Base binding for layouts without explicit variables.
 */
public abstract class AbstractRootBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractRootBinding(View root, int localFieldCount, Object component) {
        super(root, localFieldCount, component);
    }
}
