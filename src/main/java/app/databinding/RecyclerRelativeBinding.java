/*
 * Takes its views directly rather than from mapBindings, and sets rootRelative's background when a
 * binding pass finds bit 0 set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerRelativeBinding extends RecyclerBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363011, 1);
    sViewsWithIds.put(2131362996, 2);
    sViewsWithIds.put(2131362681, 3);
  }

  /**
   * Starts at 0, and the constructor neither sets it nor requests a rebind. So hasPendingBindings
   * is false and executeBindings changes nothing until something sets bit 0.
   */
  public long mDirtyFlags;

  public RecyclerRelativeBinding(View root, RecyclerView recycler, RelativeLayout rootRelative,
      TextView subtitleText, TextView titleText) {
    super(root, recycler, rootRelative, subtitleText, titleText);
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
    // Once bit 0 is set, for example mDirtyFlags 1, the pass sends 2131099840 to the adapter and
    // resets the flags to 0.
    int backgroundColor = rebindFlag != 0L ? 2131099840 : 0;
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.rootRelative, backgroundColor);
    }
  }
}
