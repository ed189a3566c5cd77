/*
 * Binds a card layout: the image and title go to the superclass, the CardView is kept as
 * mboundView1, and the first binding pass sets that card's background through BindingAdapters.
 * hasPendingBindings and executeBindings share mDirtyFlags under the object's lock, so a pass
 * takes and clears all pending bits at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class CardImageBinding2 extends ImageTitleBindingBase {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362962, 2);
    sViewsWithIds.put(2131363034, 3);
    sViewsWithIds.put(2131363030, 4);
    sViewsWithIds.put(2131362428, 5);
  }

  public long mDirtyFlags = -1L;

  public final CardView mboundView1;

  public CardImageBinding2(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 6, sViewsWithIds));
  }
  private CardImageBinding2(View _root, Object[] _bindings) {
    // Slot 2 holds the image and slot 4 the title. Slot 1 has no entry in sViewsWithIds, so it is
    // the CardView found by its binding tag.
    super(_root, (ShapeableImageView) _bindings[2]
        , (TextView) _bindings[4]
        );
    ((ConstraintLayout) _bindings[0]).setTag(null);
    this.mboundView1 = (CardView) _bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(_root);
    // The field initializer runs after the superclass constructor returns. This write replaces its
    // -1 so that only bit 0 is set before requestRebind() runs.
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
    // For dirtyFlags 1, rebindFlag is 1 and 2131099840 is applied; for 0 the adapter call is
    // skipped.
    int backgroundColor = rebindFlag != 0L ? 2131099840 : 0;
    if (rebindFlag != 0L) {
      BindingAdapters.setBackgroundColorRes(this.mboundView1, backgroundColor);
    }
  }
}
