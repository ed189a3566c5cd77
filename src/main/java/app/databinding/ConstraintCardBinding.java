/*
 * Binds a four-slot layout whose ConstraintLayout (slot 0) and CardView (slot 1) both get the same
 * constant through BindingAdapters.setBackgroundColorRes on the first binding pass. Slots 3 and 2
 * become TwoImageFrameBinding's imageViewOne and imageViewTwo. The constructor clears the tags on
 * the two containers, sets dirty bit 0x1 and requests a rebind. executeBindings consumes the flags
 * under lock, so each time bit 0x1 is set, the constant is applied once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ConstraintCardBinding extends TwoImageFrameBinding {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  static {
    // Only the two image view IDs are listed; slots 0 and 1 are the containers whose tags the
    // constructor clears.
    sViewsWithIds.put(2131362962, 2);
    sViewsWithIds.put(2131362378, 3);
  }
  // views
  public final ConstraintLayout constraintLayout;
  public final CardView cardView;

  public ConstraintCardBinding(View root) {
    this(root, ViewDataBinding.mapBindings(root, 4, sViewsWithIds));
  }
  private ConstraintCardBinding(View root, Object[] bindings) {
    super(root, (ImageView) bindings[3]
        , (ImageView) bindings[2]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.cardView = (CardView) bindings[1];
    this.cardView.setTag(null);
    setRootTag(root);
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorsStatusBarColor = 0;

    if ((dirtyFlags & 0x1L) != 0) {
      colorsStatusBarColor = 2131099840;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.setBackgroundColorRes(this.constraintLayout, colorsStatusBarColor);
      BindingAdapters.setBackgroundColorRes(this.cardView, colorsStatusBarColor);
    }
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
}
