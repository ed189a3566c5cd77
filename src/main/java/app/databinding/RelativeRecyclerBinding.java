/*
 * Binds a RelativeLayout row with a RecyclerView and two texts, passing them to
 * RecyclerTwoTextBaseBinding. It sets the root's background on the first binding pass. The
 * constructor sets bit 0 and requests a rebind, so hasPendingBindings is true until
 * executeBindings takes and clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RelativeRecyclerBinding extends RecyclerTwoTextBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363011, 1);
    sViewsWithIds.put(2131362996, 2);
    sViewsWithIds.put(2131362681, 3);
  }

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public RelativeRecyclerBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
  }
  private RelativeRecyclerBinding(View _root, Object[] _bindings) {
    // The slots follow sViewsWithIds: recycler from 3, subtitleText from 2 and titleText from 1.
    // The root RelativeLayout is slot 0.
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
    // With dirtyFlags 1 the root gets 2131099840; with 0 the call is skipped.
    int backgroundColor = rebindFlag != 0L ? 2131099840 : 0;
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.mboundView0, backgroundColor);
    }
  }
}
