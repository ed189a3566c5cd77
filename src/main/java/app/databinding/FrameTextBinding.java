/*
 * Binds a single text view under a FrameLayout root. No values are bound, so a binding pass only
 * clears the dirty flags. Construction still sets bit 0 and requests a rebind, so
 * hasPendingBindings stays true until that pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameTextBinding extends SingleTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362927, 1);
  }

  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public FrameTextBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 2, sViewsWithIds));
  }
  private FrameTextBinding(View _root, Object[] _bindings) {
    // Slot 1 is the text view found through the only id in sViewsWithIds; slot 0 is the root.
    super(_root, (TextView) _bindings[1]
        );
    this.mboundView0 = (FrameLayout) _bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(_root);
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
