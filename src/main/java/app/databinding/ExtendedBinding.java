/*
 * Passes its three constructor arguments unchanged to ViewDataBinding and adds no members of its
 * own.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ExtendedBinding extends ViewDataBinding {

    public ExtendedBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
