/*
 * Binds a card row whose image and title live in ImageTextBinding, keeping the CardView as
 * mboundView1 and setting its background on the first binding pass. Construction sets bit 0 and
 * requests a rebind, so hasPendingBindings stays true until executeBindings takes the flags and
 * clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardImageTextBinding extends ImageTextBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362427, 2);
    sViewsWithIds.put(2131362962, 3);
    sViewsWithIds.put(2131362428, 4);
  }

  public long mDirtyFlags = -1L;

  public final CardView mboundView1;

  public CardImageTextBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, sViewsWithIds));
  }
  private CardImageTextBinding(View _root, Object[] _bindings) {
    // The image is element 3 and the title is element 2.
    super(_root, (ImageView) _bindings[3]
        , (TextView) _bindings[2]
        );
    ((ConstraintLayout) _bindings[0]).setTag(null);
    // No key in sViewsWithIds maps to slot 1, so mapBindings fills it from the view's binding tag,
    // which the next line clears.
    this.mboundView1 = (CardView) _bindings[1];
    this.mboundView1.setTag(null);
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
    // Here the value is 2131099839, not the 2131099840 the other card and grid bindings pass. It
    // is applied only when bit 0 was set.
    int backgroundColor = rebindFlag != 0L ? 2131099839 : 0;
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.mboundView1, backgroundColor);
    }
  }
}
