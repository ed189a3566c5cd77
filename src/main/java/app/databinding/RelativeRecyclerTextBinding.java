/*
 * Binds a RelativeLayout row for RecyclerTextBaseBinding, with the same id-to-slot map and flag
 * handling as RelativeRecyclerBinding. The root's background is set on the first binding pass, and
 * the flags are read and cleared under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeRecyclerTextBinding extends RecyclerTextBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363011, 1);
    sViewsWithIds.put(2131362996, 2);
    sViewsWithIds.put(2131362681, 3);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public RelativeRecyclerTextBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
  }
  private RelativeRecyclerTextBinding(View _root, Object[] _bindings) {
    // recycler comes from slot 3, subtitleText from slot 2 and titleText from slot 1, each found
    // through an id in sViewsWithIds.
    super(_root, (RecyclerView) _bindings[3]
        , (TextView) _bindings[2]
        , (TextView) _bindings[1]
        );
    this.mboundView0 = (RelativeLayout) _bindings[0];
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
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    long rebindFlag = dirtyFlags & 1L;
    // If bit 0 is set, for example dirtyFlags 1, backgroundColor is 2131099840 and the root
    // receives it.
    int backgroundColor = rebindFlag != 0L ? 2131099840 : 0;
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.mboundView0, backgroundColor);
    }
  }
}
