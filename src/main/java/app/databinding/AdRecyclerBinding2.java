/*
 * Finds the views of a data-bound layout and passes an ad view, two images and a RecyclerView to
 * the superclass. On the first binding pass it sets the background of imageA. The constructor
 * marks bit 0 dirty and requests a rebind. executeBindings then reads and clears the flags under
 * the same lock that hasPendingBindings reads them under.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;
import com.android.haki.view.AutoInsetsConstraintLayout;

public final class AdRecyclerBinding2 extends com.example.dr1_draw_sketch.databinding.FragmentDrawOptionBinding {
  /**
   * Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is the
   * root, and slot 1, which no key names, is filled from that view's binding tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362484, 2);
    sViewsWithIds.put(2131362382, 3);
    sViewsWithIds.put(2131362676, 4);
    sViewsWithIds.put(2131361934, 5);
  }

  public long mDirtyFlags = -1L;

  public AdRecyclerBinding2(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
  }
  private AdRecyclerBinding2(View _root, Object[] _bindings) {
    super(_root, (HakiAdView) _bindings[5]
        , (ImageView) _bindings[1]
        , (ImageView) _bindings[3]
        , (RecyclerView) _bindings[4]
        );
    this.imageA.setTag(null);
    ((AutoInsetsConstraintLayout) _bindings[0]).setTag(null);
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
    // With dirtyFlags 1, rebindFlag is 1 and 2131099840 goes to the adapter. Once the flags are 0,
    // later passes change nothing.
    int backgroundColor = rebindFlag != 0L ? 2131099840 : 0;
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.imageA, backgroundColor);
    }
  }
}
