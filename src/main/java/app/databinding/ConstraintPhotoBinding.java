/*
 * Binds a three-slot layout with a ConstraintLayout at slot 0 and two ImageViews handed to
 * ImagePairBinding2: slot 2 as imageViewOne and slot 1 as imageViewTwo. The constructor sets dirty
 * bit 0x1 and requests a rebind. The first executeBindings then passes the constant to
 * BindingAdapters.setBackgroundColorRes for the layout and leaves the flags at 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintPhotoBinding extends ImagePairBinding2 {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  static {
    sViewsWithIds.put(2131362962, 1);
    sViewsWithIds.put(2131362378, 2);
  }
  // views
  public final ConstraintLayout constraintLayout;

  public ConstraintPhotoBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 3, sViewsWithIds));
  }
  private ConstraintPhotoBinding(View root, Object[] bindings) {
    super(root, (ImageView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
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
    // Holds the constant only when bit 0x1 was set; otherwise it stays 0 and the adapter call
    // below is skipped as well.
    int colorsStatusBarColor = 0;

    if ((dirtyFlags & 0x1L) != 0) {
      colorsStatusBarColor = 2131099840;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.setBackgroundColorRes(this.constraintLayout, colorsStatusBarColor);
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
