/*
 * Binds a layout with a RelativeLayout root and a FrameLayout that goes to the superclass, and
 * sets the root's background on the first binding pass. hasPendingBindings and executeBindings
 * share mDirtyFlags under the object's lock, and a pass takes and clears it in one step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class RelativeFrameBinding extends FrameCardBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361934, 1);
    sViewsWithIds.put(2131363011, 2);
    sViewsWithIds.put(2131362996, 3);
    sViewsWithIds.put(2131362681, 4);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public RelativeFrameBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, sViewsWithIds));
  }
  private RelativeFrameBinding(View _root, Object[] _bindings) {
    // The FrameLayout is slot 1, found by the first id in sViewsWithIds; slot 0 is the root.
    super(_root, (FrameLayout) _bindings[1]
        );
    this.mboundView0 = (RelativeLayout) _bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(_root);
    // Replaces -1 from the field initializer so that only bit 0 is pending at requestRebind().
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    long rebindFlag = dirtyFlags & 1L;
    // For dirtyFlags 1, 2131099840 goes to the adapter; for 0 nothing is applied.
    int backgroundColor = rebindFlag != 0L ? 2131099840 : 0;
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.mboundView0, backgroundColor);
    }
  }
}
