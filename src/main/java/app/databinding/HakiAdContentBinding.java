/*
 * Binds a layout holding an ad view, an edit field, containers and other views, passing seven of
 * them to the superclass. On the first binding pass it gives clearButton and container the same
 * background. The constructor sets bit 0 and requests a rebind. executeBindings takes and clears
 * the flags under the lock hasPendingBindings uses, then applies the value outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.haki.ads.base.HakiAdView;

public final class HakiAdContentBinding extends com.example.dr1_draw_sketch.databinding.FragmentAiGenerateBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362484, 3);
    sViewsWithIds.put(2131362382, 4);
    sViewsWithIds.put(2131362174, 5);
    sViewsWithIds.put(2131363029, 6);
    sViewsWithIds.put(2131362493, 7);
    sViewsWithIds.put(2131363033, 8);
    sViewsWithIds.put(2131362376, 9);
    sViewsWithIds.put(2131363025, 10);
    sViewsWithIds.put(2131362752, 11);
    sViewsWithIds.put(2131361934, 12);
  }

  public long mDirtyFlags = -1L;

  public HakiAdContentBinding(View root) {
    // mapBindings is asked for 13 slots. Slot 0 is the root, slots 3 to 12 come from the ids in
    // sViewsWithIds, and slots 1 and 2, which no key names, come from binding tags.
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 13, sViewsWithIds));
  }
  private HakiAdContentBinding(View _root, Object[] _bindings) {
    super(_root, (HakiAdView) _bindings[12]
        , (ConstraintLayout) _bindings[2]
        , (AppCompatEditText) _bindings[5]
        , (ImageView) _bindings[1]
        , (LinearLayout) _bindings[7]
        , (View) _bindings[11]
        , (TextView) _bindings[6]
        );
    this.clearButton.setTag(null);
    this.container.setTag(null);
    ((ConstraintLayout) _bindings[0]).setTag(null);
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
    // With dirtyFlags 1, backgroundColor is 2131099840 and both views get it. With 0 it stays 0
    // and neither call runs.
    int backgroundColor;
    if (rebindFlag != 0L) {
      backgroundColor = 2131099840;
    } else {
      backgroundColor = 0;
    }
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.clearButton, backgroundColor);
      BindingAdapters.setBackgroundColorRes(this.container, backgroundColor);
    }
  }
}
